/*
 * Backend stand-in (for the app's ASMX web services, which cannot be had): the methods of
 * reports, orders and sales (menus 8804, 8803, 8809) that the generic store does not serve as plain records.
 * Orders (kind CusSellInPlan) and sales (kind ShopSellInfo) are saved and deleted by the generic
 * store; here they are listed and shown with their customer/shop and their '$'-joined lines taken
 * apart, and counted. The eight reports are computed for the posted month (Year, Month) and
 * organisation (SupDepID, DepID, YWPersonID of the shop or customer) from the stored records:
 * customers, shops, sales, the sample/image/promotion plans and their completions, and the seed's
 * product lines (ReportLine.json), product structure columns (ReportStruct.json) and monthly
 * targets (ReportTarget.json).
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ReportMethods {

    /** The company whose screens are those of cn.brimetec.ammssh (as the app's Permissions.getMenuInfo decides). */
    private static final String SH = "生活电器";
    /** The first row of a table: the whole of the rows below it. */
    private static final String ALL = "合计";
    /** 产品结构 (cn.brimetec.amms): each table's product class and the columns its products fall in (ReportStruct.json). */
    private static final String[][] STRUCT = {
            {"冰箱", "FLPoint", "YLPoint", "ZLPoint"},
            {"冰柜", "DXPoint", "DKPoint", "BLPoint"},
            {"洗衣机", "BZDPoint", "QZDPoint", "GTPoint"},
            {"空调", "BPPoint", "BPGPoint", "DPPoint", "DPGPoint"}};

    private final Store store;

    private ReportMethods(Store store) {
        this.store = store;
    }

    static void register(Methods methods, Store store) {
        ReportMethods report = new ReportMethods(store);
        methods.handle("CusSellInPlanQuery", report::orders);
        methods.handle("CusSellInPlanDetailQuery", report::order);
        methods.handle("CusSellInPlanCountQuery", report::orderCount);
        methods.handle("ShopSellInfoTotalQuery", report::sellTotals);
        methods.handle("ShopSellInfoQuery", report::sells);
        methods.handle("ShopSellInfoDetailQuery", report::sell);
        methods.handle("ShopSellInfoCountQuery", report::sellCount);
        methods.handle("CusSellInfoReport", report::xsyj);
        methods.handle("ShopCreateInfoReport", report::wlkf);
        methods.handle("ShopNewYJInfoReport", report::xptg);
        methods.handle("ShopXYInfoReport", report::zdxx);
        methods.handle("ShopCXInfoReport", report::cxfx);
        methods.handle("ShopProductInfoReport", report::cpjg);
        methods.handle("CusJGInfoReport", report::khjg);
        methods.handle("ShopJGInfoReport", report::wljg);
    }

    // ---- 订货 (A_8803) ----

    /** CusSellInPlanQuery {PersonID, SupDepID, DepID, YWPersonID, CusName, paging}: the orders, newest first, with their customer. */
    private Object orders(Map<String, String> params) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : store.visible("CusSellInPlan", params)) {
            Map<String, Object> row = withCustomer(order);
            if (Store.inOrg(row, params) && Store.str(row.get("CusName")).contains(Store.str(params.get("CusName")))) {
                list.add(row);
            }
        }
        return page(newestFirst(list, "CreateDate"), params);
    }

    /** CusSellInPlanDetailQuery {PersonID, Isyscode}: one order with its lines (dataset). */
    private Object order(Map<String, String> params) {
        Map<String, Object> order = store.findAny("CusSellInPlan", params);
        if (order == null) {
            return Reply.fail("记录不存在");
        }
        Map<String, Object> row = withCustomer(order);
        row.put("dataset", items(order));
        return Reply.ok(row, "");
    }

    /**
     * CusSellInPlanCountQuery {PersonID, CusID}: for today, this month and this year, the number
     * ordered by the customer (PlanNum, orders by CreateDate), the number sold at its shops
     * (FinishNum, sales by SellDate) and the second as a share of the first (FinishLV).
     */
    private Object orderCount(Map<String, String> params) {
        String cusId = Store.str(params.get("CusID"));
        String today = LocalDate.now().toString();
        String[][] periods = {{"当日", today}, {"本月", today.substring(0, 7)}, {"本年", today.substring(0, 4)}};
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] period : periods) {
            String from = start(period[1]);
            String to = end(period[1]);
            double plan = 0;
            for (Map<String, Object> order : store.visible("CusSellInPlan", params)) {
                if (cusId.equals(Store.str(order.get("CusID"))) && between(order.get("CreateDate"), from, to)) {
                    plan += sum(items(order), "Num");
                }
            }
            double finish = 0;
            for (Map<String, Object> item : sold(params, from, to)) {
                if (cusId.equals(Store.str(shopOf(item).get("CusID")))) {
                    finish += Store.number(item.get("Num"));
                }
            }
            rows.add(row("Type", period[0], "PlanNum", fmt(plan), "FinishNum", fmt(finish), "FinishLV", ratio(finish, plan)));
        }
        return Reply.ok(rows, "");
    }

    // ---- 进销存 (A_8809) ----

    /** ShopSellInfoTotalQuery {PersonID, SupDepID, DepID, YWPersonID, ShopName, paging}: each shop with sales and the number it sold in all. */
    private Object sellTotals(Map<String, String> params) {
        Map<String, Map<String, Object>> totals = new LinkedHashMap<>();
        for (Map<String, Object> sale : newestFirst(store.visible("ShopSellInfo", params), "CreateDate")) {
            Map<String, Object> shop = shop(sale.get("ShopID"));
            if (!Store.inOrg(shop, params) || !Store.str(shop.get("ShopName")).contains(Store.str(params.get("ShopName")))) {
                continue;
            }
            String shopId = Store.str(sale.get("ShopID"));
            Map<String, Object> total = totals.get(shopId);
            if (total == null) {
                total = row("ShopID", shopId, "ShopName", shop.get("ShopName"), "DepName", shop.get("DepName"),
                        "Photos", sale.get("Photos"), "TotalNum", 0.0);
                totals.put(shopId, total);
            }
            total.put("TotalNum", (Double) total.get("TotalNum") + sum(items(sale), "Num"));
        }
        List<Map<String, Object>> list = new ArrayList<>(totals.values());
        for (Map<String, Object> total : list) {
            total.put("TotalNum", fmt((Double) total.get("TotalNum")));
        }
        return page(list, params);
    }

    /** ShopSellInfoQuery {PersonID, ShopID, paging}: the shop's sales, newest first. */
    private Object sells(Map<String, String> params) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> sale : store.visible("ShopSellInfo", params)) {
            if (Store.str(params.get("ShopID")).equals(Store.str(sale.get("ShopID")))) {
                list.add(withShop(sale));
            }
        }
        return page(newestFirst(list, "CreateDate"), params);
    }

    /** ShopSellInfoDetailQuery {PersonID, Isyscode}: one sale with its lines (Product) and photos (Photo). */
    private Object sell(Map<String, String> params) {
        Map<String, Object> sale = store.findAny("ShopSellInfo", params);
        if (sale == null) {
            return Reply.fail("记录不存在");
        }
        Map<String, Object> row = withShop(sale);
        row.put("Product", items(sale));
        List<Map<String, Object>> photos = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (Store.str(sale.get("Photo" + i)).startsWith(Store.FILES)) {
                photos.add(row("Photos", sale.get("Photo" + i)));
            }
        }
        row.put("Photo", photos);
        return Reply.ok(row, "");
    }

    /**
     * ShopSellInfoCountQuery {PersonID, ShopID, year, month}: per product class the number and
     * money the shop sold in the month (本月) and from January to the month's end (累计).
     */
    private Object sellCount(Map<String, String> params) {
        String month = month(params);
        String[][] periods = {{"本月", start(month)}, {"累计", start(month.substring(0, 4))}};
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] period : periods) {
            Map<String, double[]> classes = new LinkedHashMap<>();
            for (Map<String, Object> item : sold(params, period[1], end(month))) {
                if (Store.str(params.get("ShopID")).equals(Store.str(shopOf(item).get("Isyscode")))) {
                    double[] total = classes.get(Store.str(item.get("ProductClass")));
                    if (total == null) {
                        total = new double[2];
                        classes.put(Store.str(item.get("ProductClass")), total);
                    }
                    total[0] += Store.number(item.get("Num"));
                    total[1] += Store.number(item.get("TotalMoney"));
                }
            }
            for (Map.Entry<String, double[]> total : classes.entrySet()) {
                rows.add(row("Type", period[0], "ProductClass", total.getKey(),
                        "TatolNum", fmt(total.getValue()[0]), "TatolSale", fmt(total.getValue()[1])));
            }
        }
        return Reply.ok(rows, rows.isEmpty() ? "暂无数据" : "");
    }

    // ---- 分析 (A_8804) ----

    /**
     * CusSellInfoReport 销售业绩: a table per product line (Type), a row per customer type
     * (CusType) with the month's sales money at the shops of such customers (SRMoney), its growth
     * on the month before (GZMoney) and its share of the line (Point); first the line's whole.
     */
    private Object xsyj(Map<String, String> params) {
        String month = month(params);
        String before = LocalDate.parse(start(month)).minusMonths(1).toString().substring(0, 7);
        List<Map<String, Object>> now = sold(params, start(month), end(month));
        List<Map<String, Object>> then = sold(params, start(before), end(before));
        Map<String, Object> tables = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> line : lines(params).entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            double all = money(now, line.getValue(), null);
            rows.add(row("Type", line.getKey(), "CusType", ALL, "SRMoney", fmt(all),
                    "GZMoney", fmt(all - money(then, line.getValue(), null)), "Point", ratio(all, all)));
            for (String type : values(customers(params, end(month)), "Custype")) {
                double money = money(now, line.getValue(), type);
                rows.add(row("Type", line.getKey(), "CusType", type, "SRMoney", fmt(money),
                        "GZMoney", fmt(money - money(then, line.getValue(), type)), "Point", ratio(money, all)));
            }
            tables.put("table" + tables.size(), rows);
        }
        return Reply.ok(tables, "");
    }

    /**
     * ShopCreateInfoReport 网络开发: per shop type the month's target of new shops (PlanNum, the
     * seed's ReportTarget), the shops whose cooperation began in the month (Num, HZDate) and the
     * ratio (Point).
     */
    private Object wlkf(Map<String, String> params) {
        String month = month(params);
        List<Map<String, Object>> shops = shops(params, null);
        List<Map<String, Object>> targets = new ArrayList<>();
        for (Map<String, Object> target : store.visible("ReportTarget", params)) {
            if ("ShopCreateInfoReport".equals(target.get("Report")) && Store.inOrg(target, params)) {
                targets.add(target);
            }
        }
        Set<String> types = new LinkedHashSet<>(values(shops, "ShopType"));
        types.addAll(values(targets, "Type"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String type : all(types)) {
            double plan = 0;
            for (Map<String, Object> target : targets) {
                if (type.equals(ALL) || type.equals(target.get("Type"))) {
                    plan += Store.number(target.get("PlanNum"));
                }
            }
            int done = 0;
            for (Map<String, Object> shop : shops) {
                if ((type.equals(ALL) || type.equals(shop.get("ShopType"))) && between(shop.get("HZDate"), start(month), end(month))) {
                    done++;
                }
            }
            rows.add(row("ShopType", type, "PlanNum", fmt(plan), "Num", fmt(done), "Point", ratio(done, plan)));
        }
        return tables(rows);
    }

    /**
     * ShopNewYJInfoReport 新品推广/铺货: per product line named in the sample plans (CPX) the
     * plans of the month (PlanNum, ShopYJPlanInfo by PlanDate), the plans with samples placed in
     * the month (SJNum, ShopYJFinishInfo by FinishDate, one a sample, through its PlanID) and the
     * ratio (Point).
     */
    private Object xptg(Map<String, String> params) {
        String month = month(params);
        List<Map<String, Object>> plans = planned(params, "ShopYJPlanInfo", month);
        Map<String, Map<String, Object>> donePlans = new LinkedHashMap<>();
        for (Map<String, Object> finish : finished(params, "ShopYJPlanInfo", "ShopYJFinishInfo", month)) {
            donePlans.put(Store.str(finish.get("PlanID")), finish);
        }
        List<Map<String, Object>> done = new ArrayList<>(donePlans.values());
        Set<String> lines = new LinkedHashSet<>();
        for (Map<String, Object> plan : plans) {
            lines.addAll(classes(plan));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String line : all(lines)) {
            int plan = 0;
            for (Map<String, Object> one : plans) {
                plan += line.equals(ALL) || classes(one).contains(line) ? 1 : 0;
            }
            int finish = 0;
            for (Map<String, Object> one : done) {
                finish += line.equals(ALL) || classes(planOf(one, "ShopYJPlanInfo")).contains(line) ? 1 : 0;
            }
            rows.add(row("CPX", line, "PlanNum", fmt(plan), "SJNum", fmt(finish), "Point", ratio(finish, plan)));
        }
        return tables(rows);
    }

    /**
     * ShopXYInfoReport 终端形象/陈列: table0 per shop type the image plans of the month
     * (ShopFormPlanInfo by PlanDate) against those carried out in the month (ShopFormFinishInfo by
     * FinishDate); table1 per shop type the shops (ShopNum) and those with an image carried out
     * by the month's end (XYNum), and the share (XYPoint).
     */
    private Object zdxx(Map<String, String> params) {
        String month = month(params);
        List<Map<String, Object>> plans = planned(params, "ShopFormPlanInfo", month);
        List<Map<String, Object>> done = finished(params, "ShopFormPlanInfo", "ShopFormFinishInfo", month);
        List<Map<String, Object>> shops = shops(params, end(month));
        Set<String> imaged = new LinkedHashSet<>();
        for (Map<String, Object> finish : store.visible("ShopFormFinishInfo", params)) {
            if (between(finish.get("FinishDate"), "", end(month))) {
                imaged.add(Store.str(planOf(finish, "ShopFormPlanInfo").get("ShopID")));
            }
        }
        Set<String> types = new LinkedHashSet<>(values(shops, "ShopType"));
        List<Map<String, Object>> table0 = new ArrayList<>();
        List<Map<String, Object>> table1 = new ArrayList<>();
        for (String type : all(types)) {
            int plan = 0;
            for (Map<String, Object> one : plans) {
                plan += type.equals(ALL) || type.equals(shop(one.get("ShopID")).get("ShopType")) ? 1 : 0;
            }
            int finish = 0;
            for (Map<String, Object> one : done) {
                finish += type.equals(ALL) || type.equals(shop(planOf(one, "ShopFormPlanInfo").get("ShopID")).get("ShopType")) ? 1 : 0;
            }
            table0.add(row("Type", type, "PlanNum", fmt(plan), "SJNum", fmt(finish), "Point", ratio(finish, plan)));
            int count = 0;
            int withImage = 0;
            for (Map<String, Object> shop : shops) {
                if (type.equals(ALL) || type.equals(shop.get("ShopType"))) {
                    count++;
                    withImage += imaged.contains(Store.str(shop.get("Isyscode"))) ? 1 : 0;
                }
            }
            table1.add(row("Type", type, "ShopNum", fmt(count), "XYNum", fmt(withImage), "XYPoint", ratio(withImage, count)));
        }
        return tables(table0, table1);
    }

    /**
     * ShopCXInfoReport 促销/产销分析: the promotions planned in the month (ShopSalePlanInfo by
     * PlanDate) against those carried out in the month (ShopSaleFinishInfo by FinishDate): their
     * number, fee, number sold and money sold (TYPE, PlanNum, SJNum, Point).
     */
    private Object cxfx(Map<String, String> params) {
        String month = month(params);
        List<Map<String, Object>> plans = planned(params, "ShopSalePlanInfo", month);
        List<Map<String, Object>> done = finished(params, "ShopSalePlanInfo", "ShopSaleFinishInfo", month);
        String[][] types = {{"活动场次", "", ""}, {"活动费用", "PlanFee", "Fee"}, {"活动销量", "PlanSaleNum", "SaleNum"},
                {"活动销售额", "PlanSaleTatol", "SaleTatol"}};
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] type : types) {
            double plan = type[1].isEmpty() ? plans.size() : sum(plans, type[1]);
            double finish = type[2].isEmpty() ? done.size() : sum(done, type[2]);
            rows.add(row("TYPE", type[0], "PlanNum", fmt(plan), "SJNum", fmt(finish), "Point", ratio(finish, plan)));
        }
        return tables(rows);
    }

    /**
     * ShopProductInfoReport 产品结构, from the month's sales. cn.brimetec.amms: a table per product
     * class (STRUCT), a row per shop type (first the whole) with each column's share of the class's
     * number sold, and for 冰箱 the row's share of the class (SumPoint). cn.brimetec.ammssh: each
     * product line's share of the number sold (table0) and of the money (table1).
     */
    private Object cpjg(Map<String, String> params) {
        String month = month(params);
        List<Map<String, Object>> items = sold(params, start(month), end(month));
        if (SH.equals(store.companyOf(params))) {
            List<Map<String, Object>> byNum = new ArrayList<>();
            List<Map<String, Object>> byMoney = new ArrayList<>();
            double allNum = sum(items, "Num");
            double allMoney = sum(items, "TotalMoney");
            for (Map.Entry<String, List<String>> line : lines(params).entrySet()) {
                double lineNum = 0;
                double lineMoney = 0;
                for (Map<String, Object> item : items) {
                    if (line.getValue().contains(Store.str(item.get("ProductClass")))) {
                        lineNum += Store.number(item.get("Num"));
                        lineMoney += Store.number(item.get("TotalMoney"));
                    }
                }
                byNum.add(row("Type", line.getKey(), "Point", ratio(lineNum, allNum)));
                byMoney.add(row("Type", line.getKey(), "Point", ratio(lineMoney, allMoney)));
            }
            return tables(byNum, byMoney);
        }
        Map<String, String> columns = new LinkedHashMap<>();
        for (Map<String, Object> struct : store.all("ReportStruct")) {
            columns.put(Store.str(struct.get("Cinvcode")), Store.str(struct.get("Struct")));
        }
        List<List<Map<String, Object>>> tables = new ArrayList<>();
        for (String[] struct : STRUCT) {
            List<Map<String, Object>> classItems = new ArrayList<>();
            for (Map<String, Object> item : items) {
                if (struct[0].equals(item.get("ProductClass"))) {
                    classItems.add(item);
                }
            }
            double classNum = sum(classItems, "Num");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String type : all(values(shops(params, null), "ShopType"))) {
                Map<String, Object> row = row("Type", type);
                double rowNum = 0;
                double[] columnNum = new double[struct.length];
                for (Map<String, Object> item : classItems) {
                    if (type.equals(ALL) || type.equals(shopOf(item).get("ShopType"))) {
                        rowNum += Store.number(item.get("Num"));
                        int column = Arrays.asList(struct).indexOf(columns.get(Store.str(item.get("ProductCode"))));
                        columnNum[Math.max(column, 0)] += Store.number(item.get("Num"));
                    }
                }
                for (int i = 1; i < struct.length; i++) {
                    row.put(struct[i], ratio(columnNum[i], rowNum));
                }
                if (struct[0].equals("冰箱")) {
                    row.put("SumPoint", ratio(rowNum, classNum));
                }
                rows.add(row);
            }
            tables.add(rows);
        }
        return tables(tables.toArray(new List[0]));
    }

    /**
     * CusJGInfoReport 客户结构: a table per product line, a row per customer type (first the
     * whole) with the customers dealing in the line by the month's end (NUM) and the month's
     * sales money of the line at their shops (SellMoney); a line with neither has no rows.
     */
    private Object khjg(Map<String, String> params) {
        String month = month(params);
        List<Map<String, Object>> customers = customers(params, end(month));
        List<Map<String, Object>> items = sold(params, start(month), end(month));
        Map<String, Object> tables = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> line : lines(params).entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String type : all(values(customers, "Custype"))) {
                int count = 0;
                for (Map<String, Object> customer : customers) {
                    if ((type.equals(ALL) || type.equals(customer.get("Custype"))) && deals(customer, line.getValue())) {
                        count++;
                    }
                }
                double money = money(items, line.getValue(), type.equals(ALL) ? null : type);
                if (count > 0 || money > 0) {
                    rows.add(row("Type", line.getKey(), "CusType", type, "NUM", fmt(count), "SellMoney", fmt(money)));
                }
            }
            tables.put("table" + tables.size(), rows);
        }
        return Reply.ok(tables, "");
    }

    /**
     * ShopJGInfoReport 网络/物流结构: a table per product line, a row per shop type (first the
     * whole) with the shops dealing in the line by the month's end in districts (XQNum) and in
     * towns (XZNum, TownsName 镇/乡), and both (SumNum); a line without shops has no rows.
     */
    private Object wljg(Map<String, String> params) {
        List<Map<String, Object>> shops = shops(params, end(month(params)));
        Map<String, Object> tables = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> line : lines(params).entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String type : all(values(shops, "ShopType"))) {
                int district = 0;
                int town = 0;
                for (Map<String, Object> shop : shops) {
                    if ((type.equals(ALL) || type.equals(shop.get("ShopType"))) && deals(shop, line.getValue())) {
                        if (Store.str(shop.get("TownsName")).matches(".*[镇乡]")) {
                            town++;
                        } else {
                            district++;
                        }
                    }
                }
                if (district + town > 0) {
                    rows.add(row("ShopType", type, "XQNum", fmt(district), "XZNum", fmt(town), "SumNum", fmt(district + town)));
                }
            }
            tables.put("table" + tables.size(), rows);
        }
        return Reply.ok(tables, "");
    }

    // ---- records ----

    private Map<String, Object> shop(Object id) {
        Map<String, Object> shop = store.find("ShopInfo", Store.str(id));
        return shop == null ? new LinkedHashMap<String, Object>() : shop;
    }

    private Map<String, Object> shopOf(Map<String, Object> item) {
        return (Map<String, Object>) item.get("Shop");
    }

    /** An order with its customer's name and unit. */
    private Map<String, Object> withCustomer(Map<String, Object> order) {
        Map<String, Object> customer = store.find("CusInfo", Store.str(order.get("CusID")));
        Map<String, Object> row = new LinkedHashMap<>(order);
        for (String key : new String[]{"CusName", "DepName", "OperationMan", "SupDepID", "DepID", "YWPersonID"}) {
            row.put(key, customer == null ? null : customer.get(key));
        }
        return row;
    }

    /** A sale with its shop's name and unit. */
    private Map<String, Object> withShop(Map<String, Object> sale) {
        Map<String, Object> shop = shop(sale.get("ShopID"));
        Map<String, Object> row = new LinkedHashMap<>(sale);
        for (String key : new String[]{"ShopName", "CusName", "DepName", "ShopGrade", "OperationMan"}) {
            row.put(key, shop.get(key));
        }
        return row;
    }

    /**
     * The lines of an order or a sale: its '$'-joined ProductCodeALL, NumAll (and PMoneyAll,
     * TotalMoneyAll) taken apart in order, each with its product's name and class; an order's
     * line is priced at the product's CinvMoney.
     */
    private List<Map<String, Object>> items(Map<String, Object> record) {
        String[] codes = Store.str(record.get("ProductCodeALL")).split("\\$", -1);
        String[] nums = Store.str(record.get("NumAll")).split("\\$", -1);
        String[] prices = Store.str(record.get("PMoneyAll")).split("\\$", -1);
        String[] totals = Store.str(record.get("TotalMoneyAll")).split("\\$", -1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].isEmpty()) {
                continue;
            }
            Map<String, Object> product = null;
            for (Map<String, Object> one : store.all("ProductDetail")) {
                if (codes[i].equals(one.get("Cinvcode"))) {
                    product = one;
                }
            }
            if (product == null) {
                product = new LinkedHashMap<>();
            }
            double num = Store.number(i < nums.length ? nums[i] : "");
            String price = record.containsKey("PMoneyAll") ? (i < prices.length ? prices[i] : "") : Store.str(product.get("CinvMoney"));
            String total = record.containsKey("TotalMoneyAll") ? (i < totals.length ? totals[i] : "") : fmt(num * Store.number(price));
            items.add(row("ProductID", product.get("Isyscode"), "ProductCode", codes[i],
                    "ProductName", product.get("Cinvstd") + "," + product.get("ProductClass"), "ProductClass", product.get("ProductClass"),
                    "Num", fmt(num), "PMoney", price, "TotalMoney", total));
        }
        return items;
    }

    /** The lines sold (sales by SellDate) from..to at the shops in the posted organisation, each with its shop (Shop). */
    private List<Map<String, Object>> sold(Map<String, String> params, String from, String to) {
        List<Map<String, Object>> sold = new ArrayList<>();
        for (Map<String, Object> sale : store.visible("ShopSellInfo", params)) {
            Map<String, Object> shop = shop(sale.get("ShopID"));
            Object date = sale.containsKey("SellDate") ? sale.get("SellDate") : sale.get("CreateDate");
            if (Store.inOrg(shop, params) && between(date, from, to)) {
                for (Map<String, Object> item : items(sale)) {
                    item.put("Shop", shop);
                    sold.add(item);
                }
            }
        }
        return sold;
    }

    /** The money of the lines of the classes sold at shops whose customer is of the type (any when null). */
    private double money(List<Map<String, Object>> items, List<String> classes, String cusType) {
        double money = 0;
        for (Map<String, Object> item : items) {
            Map<String, Object> customer = store.find("CusInfo", Store.str(shopOf(item).get("CusID")));
            if (classes.contains(Store.str(item.get("ProductClass")))
                    && (cusType == null || (customer != null && cusType.equals(customer.get("Custype"))))) {
                money += Store.number(item.get("TotalMoney"));
            }
        }
        return money;
    }

    /** The shops in the posted organisation, those cooperating by the day (HZDate) when one is given. */
    private List<Map<String, Object>> shops(Map<String, String> params, String by) {
        return units("ShopInfo", params, by);
    }

    private List<Map<String, Object>> customers(Map<String, String> params, String by) {
        return units("CusInfo", params, by);
    }

    private List<Map<String, Object>> units(String kind, Map<String, String> params, String by) {
        List<Map<String, Object>> units = new ArrayList<>();
        for (Map<String, Object> unit : store.visible(kind, params)) {
            if (Store.inOrg(unit, params) && (by == null || Store.str(unit.get("HZDate")).isEmpty() || between(unit.get("HZDate"), "", by))) {
                units.add(unit);
            }
        }
        return units;
    }

    /** The plans of a kind dated (PlanDate) in the month at shops in the posted organisation. */
    private List<Map<String, Object>> planned(Map<String, String> params, String kind, String month) {
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Map<String, Object> plan : store.visible(kind, params)) {
            if (between(plan.get("PlanDate"), start(month), end(month)) && Store.inOrg(shop(plan.get("ShopID")), params)) {
                plans.add(plan);
            }
        }
        return plans;
    }

    /** The completions of a kind dated (FinishDate) in the month whose plan (PlanID) is at a shop in the posted organisation. */
    private List<Map<String, Object>> finished(Map<String, String> params, String planKind, String kind, String month) {
        List<Map<String, Object>> done = new ArrayList<>();
        for (Map<String, Object> finish : store.visible(kind, params)) {
            Map<String, Object> plan = planOf(finish, planKind);
            if (between(finish.get("FinishDate"), start(month), end(month)) && plan.containsKey("ShopID")
                    && Store.inOrg(shop(plan.get("ShopID")), params)) {
                done.add(finish);
            }
        }
        return done;
    }

    private Map<String, Object> planOf(Map<String, Object> finish, String planKind) {
        Map<String, Object> plan = store.find(planKind, Store.str(finish.get("PlanID")));
        return plan == null ? new LinkedHashMap<String, Object>() : plan;
    }

    /** A plan's product lines (ProductClass, as the multiple pick joins them). */
    private static List<String> classes(Map<String, Object> plan) {
        return Arrays.asList(Store.str(plan.get("ProductClass")).split(","));
    }

    /** The company's product lines in table order (ReportLine.json): each line's product classes. */
    private Map<String, List<String>> lines(Map<String, String> params) {
        Map<String, List<String>> lines = new LinkedHashMap<>();
        for (Map<String, Object> line : store.visible("ReportLine", params)) {
            lines.put(Store.str(line.get("Line")), Arrays.asList(Store.str(line.get("ProductClass")).split(",")));
        }
        return lines;
    }

    /** Whether a customer or shop deals in one of the classes (Sell). */
    private static boolean deals(Map<String, Object> unit, List<String> classes) {
        for (String one : Store.str(unit.get("Sell")).split(",")) {
            if (classes.contains(one)) {
                return true;
            }
        }
        return false;
    }

    // ---- periods and figures ----

    /** The posted month as yyyy-MM (Year/Month, or year/month on the reach screens). */
    private static String month(Map<String, String> params) {
        String year = params.containsKey("Year") ? params.get("Year") : params.get("year");
        String month = params.containsKey("Month") ? params.get("Month") : params.get("month");
        return String.format("%04d-%02d", Store.num(Store.str(year), 0), Store.num(Store.str(month), 0));
    }

    /** The first and the last day of a period written yyyy, yyyy-MM or yyyy-MM-dd. */
    private static String start(String period) {
        return (period + "-01-01").substring(0, 10);
    }

    private static String end(String period) {
        return period.length() == 10 ? period : period + (period.length() == 4 ? "-12-31" : "-31");
    }

    /** Whether a date (yyyy-MM-dd, maybe with a time) lies from..to, both days included. */
    private static boolean between(Object date, String from, String to) {
        String day = Store.str(date);
        day = day.substring(0, Math.min(10, day.length()));
        return !day.isEmpty() && day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    private static double sum(List<Map<String, Object>> records, String field) {
        double sum = 0;
        for (Map<String, Object> record : records) {
            sum += Store.number(record.get(field));
        }
        return sum;
    }

    /** A figure as the reports show it: whole numbers without decimals, others with two. */
    static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    /** done as a share of plan in percent; a plan of 0 gives 0.0%. */
    static String ratio(double done, double plan) {
        return String.format("%.1f%%", plan == 0 ? 0 : done * 100 / plan);
    }

    // ---- answers ----

    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** The distinct values of a field, in the records' order. */
    private static List<String> values(List<Map<String, Object>> records, String field) {
        Set<String> values = new LinkedHashSet<>();
        for (Map<String, Object> record : records) {
            if (!Store.str(record.get(field)).isEmpty()) {
                values.add(Store.str(record.get(field)));
            }
        }
        return new ArrayList<>(values);
    }

    /** The row types of a table: first the whole (合计), then each type. */
    private static List<String> all(Iterable<String> types) {
        List<String> all = new ArrayList<>();
        all.add(ALL);
        for (String type : types) {
            if (!type.isEmpty()) {
                all.add(type);
            }
        }
        return all;
    }

    /** A report's tables as table0, table1, ... */
    private static Object tables(List<Map<String, Object>>... tables) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (List<Map<String, Object>> table : tables) {
            data.put("table" + data.size(), table);
        }
        return Reply.ok(data, "");
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records, final String dateField) {
        List<Map<String, Object>> sorted = new ArrayList<>(records);
        Collections.sort(sorted, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Store.str(b.get(dateField)).compareTo(Store.str(a.get(dateField)));
            }
        });
        return sorted;
    }

    private static Object page(List<Map<String, Object>> records, Map<String, String> params) {
        List<Map<String, Object>> page = Store.page(records, params);
        return Reply.ok(page, page.isEmpty() ? "暂无数据" : "");
    }
}
