/*
 * Stand-in for the recharge web service that the app calls (its real server can't be had here).
 * It serves every path the app calls under /WebServiceses/ with the JDK's HTTP server, keeps its
 * state in memory, seeded from stubs/server/data.json (members, operators, offers, plans, tickets,
 * notifications), and computes each answer from that state and the request: sign-in checks the
 * password, a recharge or transfer checks and moves balance and records rows, and the reports
 * list and filter those rows. The offer, plan and customer-info calls use the app's AES scheme.
 * Tests and the start command run it in-process: WebServiceStub.start(port).
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WebServiceStub {

    static final String DATA_FILE = "stubs/server/data.json";
    static final String AES_KEY = "YOUR_AES_KEY";

    /** A member as the data file seeds it; balance and password change as the app works. */
    static class Member {
        String Id, Login, Password, Pin, Name, Mobile, Address, Regid, RechargeID, UserType, Parent;
        double Balance;
    }

    /** One row of a member's ledger: a recharge, a DTH booking or one side of a transfer. */
    static class Txn {
        int sn;
        String member, kind, from, to, operator = "", number = "", status, remarks;
        double amount, previousBalance, balance;
        Date time = new Date();
    }

    static class Data {
        List<Member> members;
        Map<String, String> operators;
        Map<String, List<Map<String, String>>> roffers;
        Map<String, JsonObject> plans, dthPlans;
        List<Map<String, String>> dthCustomers, tickets;
        List<String> notifications;
    }

    final Gson gson = new Gson();
    final HttpServer server;
    Data data;
    List<Txn> txns;
    int nextSn;
    /** When set, every call gets this HTTP status and body instead, as from a failing server. */
    volatile int brokenStatus;
    volatile String brokenBody;

    public static WebServiceStub start(int port) throws IOException {
        return new WebServiceStub(port);
    }

    WebServiceStub(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/WebServiceses/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The base address the app's ApplicationURL.AppURL is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/WebServiceses/";
    }

    /** Seeds the state again from the data file. */
    public synchronized void reset() throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8), Data.class);
        txns = new ArrayList<>();
        nextSn = 1001;
        brokenStatus = 0;
    }

    /** Makes every later call fail: 500 with an empty body, say, or 200 with an HTML error page. */
    public void breakWith(int status, String body) {
        brokenBody = body;
        brokenStatus = status;
    }

    public synchronized double balanceOf(String memberId) {
        return member("Id", memberId).Balance;
    }

    void handle(HttpExchange exchange) throws IOException {
        String service = exchange.getRequestURI().getPath().substring("/WebServiceses/".length());
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        form.putAll(parse(new String(body.toByteArray(), StandardCharsets.UTF_8)));
        String answer;
        try {
            synchronized (this) {
                answer = brokenStatus != 0 ? brokenBody : answer(service, exchange, form);
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = null;
        }
        int code = brokenStatus != 0 ? brokenStatus : answer == null ? 404 : 200;
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    String answer(String service, HttpExchange exchange, Map<String, String> form) throws Exception {
        String header = exchange.getRequestHeaders().getFirst("Regid");
        Member me = header == null ? null : member("Regid", header);
        if (me != null && !me.RechargeID.equals(exchange.getRequestHeaders().getFirst("RechargeID"))) {
            me = null;
        }
        switch (service) {
            case "LoginUser.asmx/ValidateUser":
                return login(exchange.getRequestHeaders().getFirst("UserName"), exchange.getRequestHeaders().getFirst("Password"));
            case "ForgetPassword.asmx/ForgotPass":
                Member forgot = member("Id", form.get("LapuId"));
                return status(forgot != null && forgot.Mobile.equals(form.get("MobileNo"))
                        ? "Password successfully on register mobileno" : "LapuId and mobile number do not match");
            case "LastFiveResponse.asmx/LastFiveResponce":
                return lastFive(member("Id", form.get("LapuId")));
            case "ROffers.asmx/Select":
            case "SimplePlans.asmx/Select":
            case "SimplePlans.asmx/SelectDTHPlans":
            case "ViewCustomerInfo.asmx/SelectDTHUserInformation":
                return offer(service, form);
            case "AddNotification.asmx/ShowNotification":
                return showNotifications();
        }
        if (me == null) {
            return status("Invalid user");
        }
        switch (service) {
            case "LoginUser.asmx/GetBalance":
                return json("Status", "Success", "Balance", money(me.Balance));
            case "ChangePassword.asmx/ChangePassWord":
                if (!me.Id.equals(form.get("LapuId")) || !me.Password.equals(form.get("oldpass"))) {
                    return status("Password Not updated");
                }
                me.Password = form.get("newpass");
                return status("Password updated Successfully.");
            case "GPRSRecharge.asmx/Recharge":
                return recharge(me, form, form.get("HLR"), form.get("MobileNumber"), form.get("Amount"));
            case "dishActivation.asmx/Activation":
                return recharge(me, form, form.get("Operator"), form.get("Number"), form.get("Amount"));
            case "DownlineService.asmx/UserDownline":
                return downline(me);
            case "BalaneTransfer.asmx/UserBalanceTransfer":
                return transfer(me, form);
            case "UserActivation.asmx/NewUserActivation":
                return activate(me, form);
            case "AddNotification.asmx/addNotication":
                data.notifications.add(form.get("NotificationText"));
                return status("Notification added successfully");
            case "BalanceHistory.asmx/MemberBalanceHistory":
                return balanceHistory(me, form.get("Type"), form.get("Date"));
            case "BalanceStatement.asmx/getBalanceStatement":
                return statement(me, form.get("Date"));
            case "DayReport.asmx/DayRechargeReport":
                return rechargeRows(me, form.get("Date"), null, Integer.MAX_VALUE);
            case "GPRSLast10Trans.asmx/Last10RechargeDetails":
                return rechargeRows(me, null, null, 10);
            case "MobileRechargeStatus.asmx/MobileNoRechargeStatus":
                return rechargeRows(me, null, form.get("MobileNo"), Integer.MAX_VALUE);
            case "GprsFundTransferReport.asmx/fundTransferTopupReport":
                return purchase(me, form.get("Type"), form.get("DayCode"));
            case "GprsViewTicket.asmx/ViewTicket":
                return tickets(me);
        }
        return null;
    }

    String login(String login, String password) {
        Member m = member("Login", login);
        if (m == null || !m.Password.equals(password)) {
            return status("Wrong User Name or Password");
        }
        return json("Status", "Success", "UserType", m.UserType, "Name", m.Name, "MobileNumber", m.Mobile,
                "UserName", m.Login, "RechargeID", m.RechargeID, "Regid", m.Regid, "LapuId", m.Id,
                "UserTypeOtomax", m.UserType, "UserCodeOtomax", m.Id);
    }

    String recharge(Member me, Map<String, String> form, String code, String number, String amountText) {
        if (!me.Login.equals(form.get("UserName")) || !me.Password.equals(form.get("Password"))) {
            return status("Invalid user");
        }
        String operator = data.operators.get(code);
        if (operator == null) {
            return status("Invalid operator");
        }
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException | NullPointerException e) {
            return status("Invalid amount");
        }
        if (amount <= 0 || number == null || number.isEmpty()) {
            return status("Invalid amount or number");
        }
        boolean paid = amount <= me.Balance;
        Txn t = record(me, "RECHARGE", me.Id, me.Id, paid ? -amount : 0, amount, paid ? "SUCCESS" : "FAIL");
        t.operator = operator;
        t.number = number;
        t.remarks = operator + " " + number + " Rs." + money(amount) + " " + t.status;
        return status(paid ? "Recharge request accepted." : "Your current balance is lower than recharge amount.");
    }

    String transfer(Member me, Map<String, String> form) {
        if (!me.Login.equals(form.get("UserName")) || !me.Password.equals(form.get("Password"))) {
            return status("Invalid user");
        }
        Member other = member("Id", form.get("MemberID"));
        if (other == null || !me.Id.equals(other.Parent)) {
            return status("Invalid member");
        }
        if (!me.Pin.equals(form.get("Pin"))) {
            return status("Invalid pin");
        }
        double amount;
        try {
            amount = Double.parseDouble(form.get("Amount"));
        } catch (NumberFormatException | NullPointerException e) {
            return status("Invalid amount");
        }
        // A negative amount reverses: the balance goes back from the member to the sender.
        Member from = amount < 0 ? other : me, to = amount < 0 ? me : other;
        amount = Math.abs(amount);
        if (amount == 0 || amount > from.Balance) {
            return status("Insufficient balance");
        }
        String kind = from == me ? "Transfer" : "Reverse";
        Txn debit = record(from, "TRANSFER", from.Id, to.Id, -amount, amount, "SUCCESS");
        debit.remarks = kind + " Rs." + money(amount) + " to " + to.Id;
        Txn credit = record(to, "TRANSFER", from.Id, to.Id, amount, amount, "SUCCESS");
        credit.sn = debit.sn;
        credit.remarks = kind + " Rs." + money(amount) + " from " + from.Id;
        return status("Balance transfer request accepted.");
    }

    Txn record(Member m, String kind, String from, String to, double change, double amount, String status) {
        Txn t = new Txn();
        t.sn = nextSn++;
        t.member = m.Id;
        t.kind = kind;
        t.from = from;
        t.to = to;
        t.amount = amount;
        t.previousBalance = m.Balance;
        m.Balance += change;
        t.balance = m.Balance;
        t.status = status;
        txns.add(t);
        return t;
    }

    String activate(Member me, Map<String, String> form) {
        if (!me.Login.equals(form.get("UserName")) || !me.Password.equals(form.get("Password"))) {
            return status("Invalid user");
        }
        if (member("Mobile", form.get("MobNumber")) != null) {
            return status("Mobile number already registered");
        }
        Member m = new Member();
        m.Id = "R" + (200 + data.members.size());
        m.Login = m.Id;
        m.Password = form.get("Pin");
        m.Pin = form.get("Pin");
        m.Name = form.get("Name");
        m.Address = form.get("Address");
        m.Mobile = form.get("MobNumber");
        m.Regid = "7" + m.Id.substring(1);
        m.RechargeID = "RC" + m.Regid;
        m.UserType = "RETAILER";
        m.Parent = me.Id;
        data.members.add(m);
        return status("Activation request accepted");
    }

    String downline(Member me) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Member m : data.members) {
            if (me.Id.equals(m.Parent)) {
                rows.add(map("MemberID", m.Id, "MemberName", m.Name, "MobileNo", m.Mobile,
                        "Balance", money(m.Balance), "MemberIdName", m.Id + " - " + m.Name));
            }
        }
        return rows.isEmpty() ? status("Data not available") : withData(rows);
    }

    String lastFive(Member me) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = txns.size() - 1; me != null && i >= 0 && rows.size() < 5; i--) {
            Txn t = txns.get(i);
            if (t.member.equals(me.Id)) {
                rows.add(map("kode", String.valueOf(t.sn), "DOC", format(t.time, "dd MMM yyyy hh:mm:ss a"),
                        "penerima", t.number, "tipe_penerima", t.kind, "Pesan", t.remarks));
            }
        }
        return me == null ? status("Invalid user") : withData(rows);
    }

    String balanceHistory(Member me, String type, String date) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Txn t : mine(me, "TRANSFER", date)) {
            if (("Transfer".equals(type) && t.from.equals(me.Id)) || ("Receiver".equals(type) && t.to.equals(me.Id))) {
                rows.add(map("TransDate", format(t.time, "dd/MM/yyyy"), "Sender", t.from, "Receiver", t.to,
                        "Amount", money(t.amount), "Balance", money(t.balance), "Remarks", t.remarks,
                        "Hrs", format(t.time, "hh:mm:ss a")));
            }
        }
        return rows.isEmpty() ? status("Data not available") : withData(rows);
    }

    String statement(Member me, String date) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Txn t : mine(me, null, date)) {
            boolean transfer = t.kind.equals("TRANSFER");
            rows.add(map("Status", "Success", "DateTime", format(t.time, "dd/MM/yyyy hh:mm:ss a"), "MemberName", me.Name,
                    "OPERATORNAME", transfer ? "Balance Transfer" : t.operator, "Amount", money(t.amount),
                    "SN", String.valueOf(t.sn), "Commision", money(0), "Remarks", t.remarks,
                    "Tujuan", transfer ? (t.from.equals(me.Id) ? t.to : t.from) : t.number));
        }
        if (rows.isEmpty()) {
            rows.add(map("Status", "No record found"));
        }
        return gson.toJson(rows);
    }

    /** Recharge rows of the member, newest first: of one day, to one number, or the last ones. */
    String rechargeRows(Member me, String date, String number, int limit) {
        List<Map<String, String>> rows = new ArrayList<>();
        List<Txn> recharges = mine(me, "RECHARGE", date);
        for (int i = recharges.size() - 1; i >= 0 && rows.size() < limit; i--) {
            Txn t = recharges.get(i);
            if (number == null || number.equals(t.number)) {
                rows.add(map("Operator", t.operator, "Status", t.status, "Amount", money(t.amount), "SellPrice", money(t.amount),
                        "SN", String.valueOf(t.sn), "PreviousBalance", money(t.previousBalance), "MobileNo", t.number,
                        "DateTime", format(t.time, "dd MMM yyyy hh:mm:ss a")));
            }
        }
        return rows.isEmpty() ? status("Data not available") : withData(rows);
    }

    String purchase(Member me, String type, String dayCode) throws Exception {
        Calendar since = Calendar.getInstance();
        since.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(dayCode));
        String first = format(since.getTime(), "yyyyMMdd");
        Member parent = member("Id", me.Parent);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Txn t : mine(me, null, null)) {
            boolean credit = t.balance > t.previousBalance, debit = t.balance < t.previousBalance;
            boolean match = "Debit".equals(type) ? debit : "Credit".equals(type) ? credit
                    : "Fail".equals(type) ? t.status.equals("FAIL")
                    : "Topup".equals(type) && credit && parent != null && t.from.equals(parent.Id);
            if (match && format(t.time, "yyyyMMdd").compareTo(first) >= 0) {
                rows.add(map("TransDate", format(t.time, "dd/MM/yyyy hh:mm:ss a"), "Hrs", format(t.time, "hh:mm a"),
                        "Credit", money(credit ? t.amount : 0), "Debit", money(debit ? t.amount : 0), "Balance", money(t.balance),
                        "PreBalance", money(t.previousBalance), "Remarks", t.remarks, "Type", type, "Status", t.status));
            }
        }
        return rows.isEmpty() ? status("Data not available") : withData(rows);
    }

    String tickets(Member me) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> ticket : data.tickets) {
            if (me.Id.equals(ticket.get("MemberID"))) {
                rows.add(ticket);
            }
        }
        return rows.isEmpty() ? status("Data not available") : withData(rows);
    }

    String showNotifications() {
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = data.notifications.size() - 1; i >= 0; i--) {
            rows.add(map("NotificationText", data.notifications.get(i)));
        }
        return rows.isEmpty() ? "[]" : withData(rows);
    }

    /** The offer calls: Keydata names the member, Request the operator (and number); both encrypted. */
    String offer(String service, Map<String, String> form) throws Exception {
        JsonObject key = gson.fromJson(decrypt(form.get("Keydata")), JsonObject.class);
        Member m = member("Id", key.get("UserID").getAsString());
        if (m == null || !m.Password.equals(key.get("Password").getAsString())) {
            return offerAnswer("Fail", "Invalid user");
        }
        JsonObject request = gson.fromJson(decrypt(form.get("Request")), JsonObject.class);
        String operator = request.get("OperatorName").getAsString();
        Object found = null;
        if (service.startsWith("ROffers")) {
            found = data.roffers.get(operator);
        } else if (service.endsWith("SelectDTHPlans")) {
            found = data.dthPlans.get(operator);
        } else if (service.startsWith("SimplePlans")) {
            found = data.plans.get(operator);
        } else {
            String number = request.get("ConsumerNo").getAsString();
            for (Map<String, String> customer : data.dthCustomers) {
                if (operator.equals(customer.get("Operator")) && number.equals(customer.get("ConsumerNo"))) {
                    found = Collections.singletonMap("records", Collections.singletonList(customer));
                }
            }
        }
        return found == null ? offerAnswer("Fail", "No record found for " + operator) : offerAnswer("Success", gson.toJson(found));
    }

    String offerAnswer(String status, String payload) throws Exception {
        return json("Status", status, "Response", crypt(Cipher.ENCRYPT_MODE, payload.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String text) throws Exception {
        return crypt(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(text));
    }

    /** The app's scheme: AES/CBC/PKCS5Padding, key and IV both the key text in 16 bytes, Base64 text. */
    static String crypt(int mode, byte[] input) throws Exception {
        byte[] keyBytes = new byte[16];
        byte[] key = AES_KEY.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(key, 0, keyBytes, 0, Math.min(key.length, keyBytes.length));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        byte[] output = cipher.doFinal(input);
        return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(output) : new String(output, StandardCharsets.UTF_8);
    }

    /** The member's rows of one kind (or all), of the day ddMMyyyy (or all days), oldest first. */
    List<Txn> mine(Member me, String kind, String date) {
        List<Txn> rows = new ArrayList<>();
        for (Txn t : txns) {
            if (t.member.equals(me.Id) && (kind == null || kind.equals(t.kind))
                    && (date == null || date.equals(format(t.time, "ddMMyyyy")))) {
                rows.add(t);
            }
        }
        return rows;
    }

    Member member(String field, String value) {
        for (Member m : data.members) {
            String v = field.equals("Id") ? m.Id : field.equals("Login") ? m.Login : field.equals("Regid") ? m.Regid : m.Mobile;
            if (v.equals(value)) {
                return m;
            }
        }
        return null;
    }

    String status(String status) {
        return json("Status", status);
    }

    String withData(List<Map<String, String>> rows) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Status", "Success");
        answer.put("Data", rows);
        return gson.toJson(answer);
    }

    String json(String... keysAndValues) {
        return gson.toJson(map(keysAndValues));
    }

    static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    static Map<String, String> parse(String text) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }
}
