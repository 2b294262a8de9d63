/*
 * Backend stand-in (for the app's ASMX web services, which cannot be had): the web methods.
 * A few methods have their own small handler; every other one is served by the generic store
 * from its name: <Kind>AddOrModi saves, <Kind>DetailQuery reads one, <Kind>Delete removes,
 * <Kind>Query lists (optional "SH" and "New" endings are part of no kind). A name that fits no
 * pattern answers an error envelope.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Methods {

    interface Handler {
        Object call(Map<String, String> params);
    }

    /** Kinds that several method names share. */
    private static final Map<String, String> ALIAS = new HashMap<>();

    static {
        ALIAS.put("CusShopInfo", "ShopInfo");
        ALIAS.put("YWPersonID", "Person");
    }

    /** CustomerFragment's Type (1..6) → the kind listed. */
    private static final String[] DATA_KINDS = {"", "CusInfo", "CusToInfo", "ShopInfo", "ShopToInfo", "VipInfo", "FuwuInfo"};

    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();

    Methods(Store store) {
        this.store = store;
        handlers.put("LoginQueryAllNew", this::login);
        handlers.put("ChangePwd", this::changePwd);
        handlers.put("MsgPushQuery", this::messages);
        handlers.put("MsgPushInfoQuery", this::message);
        handlers.put("ShopNearQuery", this::shopNear);
        handlers.put("ShopNearQuerySH", this::shopNear);
        handlers.put("DataInfoQuery", this::dataInfo);
        handlers.put("DataInfoQuerySH", this::dataInfo);
        handlers.put("PersonQuery", this::persons);
        handlers.put("YWPersonIDQuery", this::persons);
        handlers.put("ProductDetailQuery", this::products);
        // Each area's own methods: counts, reports and the saves that are more than a record.
        WorkMethods.register(this, store);
        CustomerMethods.register(this, store);
        FormMethods.register(this, store);
        ReportMethods.register(this, store);
        TrainMethods.register(this, store);
    }

    /** Serves one method name with its own handler. */
    void handle(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /** Answers Service.asmx/Method with the posted fields. */
    Object call(String service, String method, Map<String, String> params) {
        Handler handler = handlers.get(method);
        if (handler != null) {
            return handler.call(params);
        }
        String name = strip(strip(method, "New"), "SH");
        // Counts, reports and the change screens' reads are not plain record lists.
        if (name.matches(".*(CountQuery|Report|ForModiQuery|TotalQuery)")) {
            return Reply.fail("方法未提供：" + service + "/" + method);
        }
        if (name.endsWith("AddOrModi")) {
            return Reply.saved(store.save(kind(name, "AddOrModi"), params));
        }
        if (name.endsWith("DetailQuery")) {
            Map<String, Object> record = store.findAny(kind(name, "DetailQuery"), params);
            return record == null ? Reply.fail("记录不存在") : Reply.ok(record, "");
        }
        if (name.endsWith("Delete")) {
            return store.delete(kind(name, "Delete"), params) ? Reply.ok(null, "删除成功") : Reply.fail("记录不存在");
        }
        if (name.endsWith("Query")) {
            String kind = kind(name, "Query");
            return list(Store.filter(store.visible(kind, params), params), params);
        }
        return Reply.fail("方法未提供：" + service + "/" + method);
    }

    private static String strip(String name, String ending) {
        return name.endsWith(ending) ? name.substring(0, name.length() - ending.length()) : name;
    }

    /** TrainPlanListQuery, TrainPlanAppDelete and TrainPlanAddOrModi all name kind TrainPlan. */
    private static String kind(String name, String action) {
        String kind = strip(strip(strip(name, action), "List"), "App");
        return ALIAS.containsKey(kind) ? ALIAS.get(kind) : kind;
    }

    private static Object list(List<Map<String, Object>> records, Map<String, String> params) {
        List<Map<String, Object>> page = Store.page(records, params);
        return Reply.ok(page, page.isEmpty() ? "暂无数据" : "");
    }

    /** LoginQueryAllNew {CaccountID, CPassword, PhoneType} → {LoginJson, RoleJson}. */
    private Object login(Map<String, String> params) {
        String account = Store.str(params.get("CaccountID"));
        Map<String, Object> person = null;
        for (Map<String, Object> record : store.all("Person")) {
            if (!account.isEmpty() && record.containsKey("CPassword") && account.equals(record.get("CaccountID"))) {
                person = record;
            }
        }
        Map<String, Object> loginJson = new LinkedHashMap<>();
        List<Map<String, Object>> roleJson = new ArrayList<>();
        if (account.isEmpty()) {
            loginJson.put("IsLogin", false);
            loginJson.put("LoginInfo", "请输入用户名");
        } else if (person == null) {
            loginJson.put("IsLogin", false);
            loginJson.put("LoginInfo", "用户名不存在");
        } else if (!Store.str(person.get("CPassword")).equals(Store.str(params.get("CPassword")))) {
            loginJson.put("IsLogin", false);
            loginJson.put("LoginInfo", "密码错误");
        } else {
            loginJson.put("IsLogin", true);
            loginJson.put("LoginInfo", "登录成功");
            loginJson.put("PersonID", person.get("Isyscode"));
            loginJson.put("Caccountid", person.get("CaccountID"));
            loginJson.put("Cempname", person.get("Cempname"));
            loginJson.put("Company", person.get("Company"));
            for (Map<String, Object> menu : store.all("Menu")) {
                if (menu.get("Company").equals(person.get("Company"))) {
                    Map<String, Object> row = new LinkedHashMap<>(menu);
                    row.remove("Company");
                    roleJson.add(row);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("LoginJson", loginJson);
        data.put("RoleJson", roleJson);
        return Reply.ok(data, "");
    }

    /** ChangePwd {PersonID, newpwd}. */
    private Object changePwd(Map<String, String> params) {
        Map<String, Object> person = store.find("Person", Store.str(params.get("PersonID")));
        if (person == null) {
            return Reply.fail("用户不存在");
        }
        person.put("CPassword", Store.str(params.get("newpwd")));
        return Reply.ok(null, "密码修改成功");
    }

    /** MsgPushQuery {PersonID}: the messages for the person or the person's company. */
    private Object messages(Map<String, String> params) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : Store.filter(store.visible("MsgPush", params), params)) {
            Map<String, Object> row = new LinkedHashMap<>(record);
            row.put("IsysCode", record.get("Isyscode"));
            list.add(row);
        }
        return list(list, params);
    }

    /** MsgPushInfoQuery {PersonID, Isyscode}: one message (NoticeName, NoticeDate, NoticeDetial). */
    private Object message(Map<String, String> params) {
        Map<String, Object> record = store.findAny("MsgPush", params);
        return record == null ? Reply.fail("消息不存在") : Reply.ok(record, "");
    }

    /** ShopNearQuery(SH) {PersonID, Jd, Wd, PageSize, PageCurrent}: shops by distance, JLKm in km. */
    private Object shopNear(Map<String, String> params) {
        double lng = Double.parseDouble(params.get("Jd"));
        double lat = Double.parseDouble(params.get("Wd"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> shop : store.visible("ShopInfo", params)) {
            try {
                double km = km(lat, lng, Double.parseDouble(Store.str(shop.get("Wd"))), Double.parseDouble(Store.str(shop.get("Jd"))));
                Map<String, Object> row = new LinkedHashMap<>(shop);
                row.put("JLKm", Math.round(km * 100) / 100.0);
                list.add(row);
            } catch (NumberFormatException e) {
                // a shop without coordinates is nowhere near
            }
        }
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare((Double) a.get("JLKm"), (Double) b.get("JLKm"));
            }
        });
        return list(list, params);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * DataInfoQuery(SH) {PersonID, Type, SupDepID, DepID, YWPersonID, DataName, paging}: the
     * customer/shop picker, the records of the Type's kind seen as CusStoreEntity.
     */
    private Object dataInfo(Map<String, String> params) {
        int type = Store.num(Store.str(params.get("Type")), 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : store.visible(DATA_KINDS[type < 1 || type > 6 ? 1 : type], params)) {
            Map<String, Object> row = new LinkedHashMap<>(record);
            row.put("Type", String.valueOf(type));
            row.put("DataName", record.containsKey("ShopName") ? record.get("ShopName") : record.get("CusName"));
            row.put("DataCode", record.containsKey("ShopCode") ? record.get("ShopCode") : record.get("CusCode"));
            row.put("Address", record.get("ShopAddress"));
            row.put("ProVinceName", record.get("ProvinceName"));
            if (record.containsKey("ShopName")) {
                row.put("UpName", record.get("CusName"));
            }
            list.add(row);
        }
        return list(Store.filter(list, params), params);
    }

    /** PersonQuery {PersonID, PersonName, paging} and YWPersonIDQuery {PersonID, SupDepID, DepID, paging}. */
    private Object persons(Map<String, String> params) {
        Map<String, String> filter = new LinkedHashMap<>(params);
        if (params.containsKey("PersonName")) {
            filter.put("Cempname", params.get("PersonName"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> person : Store.filter(store.visible("Person", params), filter)) {
            Map<String, Object> row = new LinkedHashMap<>(person);
            row.remove("CPassword");
            list.add(row);
        }
        return list(list, params);
    }

    /** ProductDetailQuery {Text, paging}: Text is found in the code, model, class or barcode. */
    private Object products(Map<String, String> params) {
        String text = Store.str(params.get("Text"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : store.visible("ProductDetail", params)) {
            String all = product.get("Cinvcode") + " " + product.get("Cinvstd") + " " + product.get("ProductClass") + " " + product.get("BARCODE");
            if (all.contains(text)) {
                list.add(product);
            }
        }
        return list(list, params);
    }
}
