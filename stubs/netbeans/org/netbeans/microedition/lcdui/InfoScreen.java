/*
 * Stand-in for the NetBeans MIDP components library (not served by any registry):
 * the canvas that SplashScreen and WaitScreen share; it paints an image and a text,
 * and keeps the command listener it is given.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class InfoScreen extends Canvas {
    
    protected CommandListener listener;
    private String text = "";
    private Font font = Font.getDefaultFont();
    private Image image;
    
    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        this.listener = listener;
    }
    
    public void setText(String text) {
        this.text = text;
        repaint();
    }
    
    public void setTextFont(Font font) {
        this.font = font;
        repaint();
    }
    
    public void setImage(Image image) {
        this.image = image;
        repaint();
    }
    
    protected void paint(Graphics g) {
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (image != null) {
            g.drawImage(image, x, y, Graphics.HCENTER | Graphics.BOTTOM);
        }
        g.setColor(0x000000);
        g.setFont(font);
        g.drawString(text, x, y + 4, Graphics.HCENTER | Graphics.TOP);
    }
    
}
