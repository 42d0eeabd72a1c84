/*
 * Stand-in for the SmartText text gateway (www.textgateway.example), which can't be had here.
 * Run: java stubs/gateway/TextGateway.java <port>; it listens on 127.0.0.1 and the phone's JVM
 * reaches it through -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>, so each request comes
 * in proxy form and is answered by its page. Accounts live in memory; the ISL code of a new
 * account, and each message sent, are printed here, where the real gateway would text them.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class TextGateway {

    static class Account {
        String password, code;
        int balance;
        boolean activated;
    }

    static final Map<String, Account> accounts = new HashMap<>();
    static final Random random = new Random();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", TextGateway::handle);
        server.start();
        System.out.println("Text gateway stand-in listening on 127.0.0.1:" + port);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String query = String.valueOf(exchange.getRequestURI().getRawQuery());
        int at = query.indexOf("XMLStrings=");
        String[] fields = (at < 0 ? "" : query.substring(at + "XMLStrings=".length())).split("&", -1);
        for (int i = 0; i < fields.length; i++) {
            fields[i] = decode(fields[i]);
        }
        String answer;
        synchronized (accounts) {
            answer = answer(exchange.getRequestURI().getPath(), fields);
        }
        byte[] body = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String decode(String field) throws UnsupportedEncodingException {
        return URLDecoder.decode(field.replace("+", "%2B"), "UTF-8");
    }

    static String field(String[] fields, int i) {
        return i < fields.length ? fields[i].trim() : "";
    }

    static String answer(String page, String[] f) {
        if (page.endsWith("/registerm.aspx")) {
            return register(field(f, 0), field(f, 2), field(f, 4), field(f, 6), field(f, 7), field(f, 8));
        }
        Account account = accounts.get(field(f, 0));
        if (account == null || !account.password.equals(field(f, 1))) {
            return "1303";
        }
        if (page.endsWith("/activatem.aspx")) {
            if (!account.code.equals(field(f, 2))) {
                return "Invalid ISL Code";
            }
            account.activated = true;
            return "Account Activated";
        }
        if (page.endsWith("/acctbalsm.aspx")) {
            return "Balance: " + account.balance;
        }
        if (page.endsWith("/BulKsmsApp.aspx")) {
            return field(f, 6).equals("Recharge") ? recharge(account, f[2])
                    : send(account, field(f, 2), field(f, 3), field(f, 4), field(f, 6));
        }
        return "1508";
    }

    static String register(String name, String phone, String city, String email, String username, String password) {
        for (String required : new String[] {name, phone, city, email, username, password}) {
            if (required.isEmpty()) {
                return "1508";
            }
        }
        if (accounts.containsKey(username)) {
            return "1502";
        }
        Account account = new Account();
        account.password = password;
        account.code = String.valueOf(100000 + random.nextInt(900000));
        accounts.put(username, account);
        System.out.println("ISL code for " + username + " (" + name + ", " + phone + "): " + account.code);
        return "1501";
    }

    // message "pin ISLcode brand", the brand ending in -amount
    static String recharge(Account account, String message) {
        String[] words = message.split(" ", -1);
        String pin = words[0];
        String brand = words[words.length - 1];
        try {
            int amount = Integer.parseInt(brand.substring(brand.lastIndexOf('-') + 1));
            if (pin.isEmpty()) {
                return "1508";
            }
            account.balance += amount;
            return "1801";
        } catch (NumberFormatException e) {
            return "1508";
        }
    }

    static String send(Account account, String message, String receivers, String sender, String type) {
        int count = receivers.split(",").length;
        if (!account.activated) {
            return "1305";
        }
        if (account.balance < count) {
            return "1306";
        }
        account.balance -= count;
        System.out.println(type + " SMS from " + sender + " to " + receivers + ": " + message);
        return "1801";
    }
}
