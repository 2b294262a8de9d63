/*
 * Backend stand-in (for the app's ASMX web services, which cannot be had): the methods of
 * customers and shops (menus 8802, 8805) that the generic store does not serve as plain records.
 *
 * Customers (CusInfo) and shops (ShopInfo) keep their 是/否 flags under the names the list
 * entities read; the change screens post them as 1/0 under other names, and some screens read
 * other spellings, so the answers and the saves below copy fields between the names. The detail
 * answers are objects table0, table1, ... built from the record and the records about it:
 * targets (CusTarget), monthly sales (CusSale), the shops' sales (ShopSellInfo), fees
 * (CusPayfor), product structure (CusProStruc), the customer's shops and prospects, areas,
 * visits (CusVisitFinish) and the shop's promotions, imagery, guides and samples (ShopProm,
 * ShopImagery, ShopDg, ShopSpec).
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CustomerMethods {

    /** Month fields of a target (ZhibiaoYear). */
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};
    /** Target rows of the customer detail: 商务公司 and 生活电器. */
    private static final String[] TYPES = {"制冷", "空调", "洗衣机"};
    private static final String[] TYPES_SH = {"烟灶消", "热水器", "净水产品", "厨房卫浴", "夏季产品", "冬季产品", "常规产品"};
    /** Product structure tables 11..14 (amms): type and its share fields. */
    private static final String[][] STRUC = {{"冰箱", "DM", "SM", "LM"}, {"冰柜", "DKM", "DXM", "ZSG"},
            {"空调", "BP", "BPG", "DP", "DPG"}, {"洗衣机", "GT", "QZD", "SG"}};

    /** Posted name → kept name, for the customer saves (flags posted 1/0 are kept as 是/否). */
    private static final Map<String, String> CUS_SAVE = names(
            "CusInfoID", "Isyscode", "Business", "LinkMan", "hzDate", "HZDate",
            "PNames", "ProvinceName", "CNames", "CityName", "CuNames", "CounName", "TNames", "TownsName",
            "IsCZBx", "IsCZBX", "IsCZZsg", "ISCZZSG", "ISCZBgMemo", "ISCZBGMemo",
            "IsCZYzx", "ISCZYzx", "IsCZRsq", "ISCZRsq", "IsCZJs", "ISCZJs", "IsCZCd", "ISCZCd",
            "IsCZXj", "ISCZXj", "IsCZLj", "ISCZLj", "IsCZCg", "ISCZCg");
    /** Posted name → kept name, for the shop save. */
    private static final Map<String, String> SHOP_SAVE = names(
            "IsCZBG", "IsCZBg", "Shoptype", "ShopTypeNew", "hzDate", "HZDate",
            "PNames", "ProvinceName", "CNames", "CityName", "CuNames", "CounName", "TNames", "TownsName");
    /** Kept name → the name the change screens (CustomerEntity, ShopEntity) read. */
    private static final Map<String, String> FOR_MODI = names(
            "IsCZBX", "IsCZBx", "IsCZBG", "IsCZBg",
            "ProvinceName", "PNames", "CityName", "CNames", "CounName", "CuNames", "TownsName", "TNames");
    /** Kept name → the name the 生活电器 customer list (CustomerListEntity) reads. */
    private static final Map<String, String> LIST_SH = names(
            "ISCZYzx", "ISCzYzx", "ISCZRsq", "ISCzRsq", "ISCZJs", "ISCzJs", "ISCZCd", "ISCzCd",
            "ISCZXj", "ISCzXj", "ISCZLj", "ISCzLj", "ISCZCg", "ISCzCg");

    private final Store store;

    private CustomerMethods(Store store) {
        this.store = store;
    }

    static void register(Methods methods, Store store) {
        CustomerMethods m = new CustomerMethods(store);
        methods.handle("CusInfoQuerySH", m::customersSH);
        methods.handle("CusInfoDetailQuery", params -> m.customerDetail(params, TYPES));
        methods.handle("CusInfoDetailQuerySH", params -> m.customerDetail(params, TYPES_SH));
        methods.handle("CusDetailForModiQuery", params -> m.forModi("CusInfo", params));
        methods.handle("CusDetailForModiQuerySH", params -> m.forModi("CusInfo", params));
        methods.handle("CusBaseDataAllModi", params -> m.modi("CusInfo", CUS_SAVE, params));
        methods.handle("CusBaseDataAllModiSH", params -> m.modi("CusInfo", CUS_SAVE, params));
        methods.handle("CusReplace", m::replace);
        methods.handle("CusReplaceSH", m::replace);
        methods.handle("CusToInfoQuery", params -> m.prospects("CusToInfo", params));
        methods.handle("CusToInfoQuerySH", params -> m.prospects("CusToInfo", params));
        methods.handle("ShopToInfoQuery", params -> m.prospects("ShopToInfo", params));
        methods.handle("ShopToInfoQuerySH", params -> m.prospects("ShopToInfo", params));
        methods.handle("CusToFinishCountQuery", params -> m.finishCount("CusToInfo", "CusInfo", params));
        methods.handle("ShopToFinishCountQuery", params -> m.finishCount("ShopToInfo", "ShopInfo", params));
        methods.handle("ShopInfoDetailQuery", m::shopDetail);
        methods.handle("ShopInfoDetailQuerySH", m::shopDetail);
        methods.handle("ShopDetailForModiQuery", params -> m.forModi("ShopInfo", params));
        methods.handle("ShopDetailForModiQuerySH", params -> m.forModi("ShopInfo", params));
        methods.handle("ShopInfoDataAllModi", params -> m.modi("ShopInfo", SHOP_SAVE, params));
    }

    private static Map<String, String> names(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** A copy of the record with each field of the map also under its other name. */
    private static Map<String, Object> copy(Map<String, Object> record, Map<String, String> names) {
        Map<String, Object> row = new LinkedHashMap<>(record);
        for (Map.Entry<String, String> name : names.entrySet()) {
            if (record.containsKey(name.getKey())) {
                row.put(name.getValue(), record.get(name.getKey()));
            }
        }
        return row;
    }

    private static Object list(List<Map<String, Object>> rows, Map<String, String> params) {
        List<Map<String, Object>> page = Store.page(rows, params);
        return Reply.ok(page, page.isEmpty() ? "暂无数据" : "");
    }

    /** The records of a kind whose field equals the value. */
    private List<Map<String, Object>> where(String kind, String field, Object value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : store.all(kind)) {
            if (Store.str(record.get(field)).equals(Store.str(value))) {
                list.add(record);
            }
        }
        return list;
    }

    /** A number that may carry a percent sign. */
    private static double number(Object value) {
        return Store.number(Store.str(value).replace("%", ""));
    }

    /** 12.0 → "12", 12.5 → "12.5". */
    private static String text(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 10) / 10.0);
    }

    private static String percent(double part, double whole) {
        return whole == 0 ? "0%" : text(part * 100 / whole) + "%";
    }

    /** CusInfoQuerySH: the customer list, flags under the list's spelling. */
    private Object customersSH(Map<String, String> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : Store.filter(store.visible("CusInfo", params), params)) {
            rows.add(copy(record, LIST_SH));
        }
        return list(rows, params);
    }

    /** Cus/ShopDetailForModiQuery(SH) {PersonID, CusInfoId | Isyscode}: the record to change. */
    private Object forModi(String kind, Map<String, String> params) {
        Map<String, Object> record = store.findAny(kind, params);
        return record == null ? Reply.fail("记录不存在") : Reply.ok(copy(record, FOR_MODI), "");
    }

    /**
     * CusBaseDataAllModi(SH) and ShopInfoDataAllModi: the changed record. Fields go under the
     * names the lists and details read; the 1/0 flags (IsCZ..., not the memos) become 是/否; the
     * manager is also the record's salesperson; a new customer id also renames the shop's
     * customer. Fields emptied are kept empty, but a photo not posted stays; the poster is no
     * field of the record.
     */
    private Object modi(String kind, Map<String, String> names, Map<String, String> params) {
        if (store.findAny(kind, params) == null) {
            return Reply.fail("记录不存在");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            String name = names.containsKey(param.getKey()) ? names.get(param.getKey()) : param.getKey();
            String value = param.getValue();
            if (param.getKey().startsWith("IsCZ") && !param.getKey().endsWith("Memo")) {
                value = value.equals("1") ? "是" : "否";
            }
            fields.put(name, value);
        }
        fields.remove("PersonID");
        fields.put("YWPersonID", Store.str(params.get("OperationManID")));
        Map<String, Object> customer = store.find("CusInfo", Store.str(params.get("CusID")));
        if (customer != null) {
            fields.put("CusName", Store.str(customer.get("CusName")));
        }
        String id = store.save(kind, fields);
        Map<String, Object> record = store.find(kind, id);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!field.getKey().matches("Photo\\d*")) {
                record.put(field.getKey(), field.getValue());
            }
        }
        return Reply.ok(null, "修改成功");
    }

    /**
     * CusReplace(SH) {OldCusID, InputPersonID}: the customer coded InputPersonID (the picked
     * customer's DataCode) takes over the old customer's shops.
     */
    private Object replace(Map<String, String> params) {
        Map<String, Object> old = store.find("CusInfo", Store.str(params.get("OldCusID")));
        List<Map<String, Object>> found = where("CusInfo", "CusCode", params.get("InputPersonID"));
        if (old == null || found.isEmpty()) {
            return Reply.fail("客户不存在");
        }
        Map<String, Object> customer = found.get(0);
        for (Map<String, Object> shop : where("ShopInfo", "CusID", old.get("Isyscode"))) {
            shop.put("CusID", customer.get("Isyscode"));
            shop.put("CusName", customer.get("CusName"));
        }
        return Reply.ok(null, "替换成功");
    }

    /** Cus/ShopToInfoQuery(SH): the prospects as the list reads them (DataName, Address). */
    private Object prospects(String kind, Map<String, String> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : Store.filter(store.visible(kind, params), params)) {
            Map<String, Object> row = new LinkedHashMap<>(record);
            row.put("DataName", record.containsKey("ShopName") ? record.get("ShopName") : record.get("CusName"));
            row.put("Address", record.get("ShopAddress"));
            rows.add(row);
        }
        return list(rows, params);
    }

    /**
     * Cus/ShopToFinishCountQuery {PersonID, SupDepID, DepID, YWPersonID, year, month}: the
     * prospects reported in the month (TaskTatol), those opened since, i.e. a customer or shop of
     * the same name exists (FinishTatol), and the rate (FinishLV).
     */
    private Object finishCount(String kind, String opened, Map<String, String> params) {
        String month = Store.str(params.get("year")) + "-" + String.format("%02d", Store.num(Store.str(params.get("month")), 0));
        String name = kind.equals("ShopToInfo") ? "ShopName" : "CusName";
        int task = 0;
        int finish = 0;
        for (Map<String, Object> record : Store.filter(store.visible(kind, params), params)) {
            if (Store.str(record.get("InputDate")).startsWith(month)) {
                task++;
                if (!where(opened, name, record.get(name)).isEmpty()) {
                    finish++;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TaskTatol", String.valueOf(task));
        data.put("FinishTatol", String.valueOf(finish));
        data.put("FinishLV", percent(finish, task));
        return Reply.ok(data, "");
    }

    /** Base info of a customer or shop: the record with its area, last visit and visit count. */
    private Map<String, Object> baseInfo(Map<String, Object> record) {
        Map<String, Object> row = copy(record, FOR_MODI);
        row.put("SaleArea", Store.str(record.get("ProvinceName")) + Store.str(record.get("CityName"))
                + Store.str(record.get("CounName")) + Store.str(record.get("TownsName")));
        String last = "";
        List<Map<String, Object>> visits = where("CusVisitFinish", "CusID", record.get("Isyscode"));
        for (Map<String, Object> visit : visits) {
            String date = Store.str(visit.get("StartTime"));
            date = date.length() > 10 ? date.substring(0, 10) : date;
            last = date.compareTo(last) > 0 ? date : last;
        }
        row.put("LastDate", last);
        row.put("TotalNum", String.valueOf(visits.size()));
        return row;
    }

    /**
     * CusInfoDetailQuery(SH) {PersonID, CusInfoId}: table0 base info; then per target type its
     * year target (ZhibiaoYear) and this month's state (ZhibiaoFinish); then the shop network
     * (NetCount rows), its growth (NetQuality), the areas without shops (MarketEmpty) and the
     * fees (PayforEntity); for 商务公司 also the product structures and the photos.
     */
    private Object customerDetail(Map<String, String> params, String[] types) {
        Map<String, Object> record = store.findAny("CusInfo", params);
        if (record == null) {
            return Reply.fail("客户不存在");
        }
        Object id = record.get("Isyscode");
        Map<String, Object> base = baseInfo(record);
        // 生活电器 keeps IsHX as the change screen's code (1/0); its detail shows the text
        if (types == TYPES_SH) {
            base.put("IsHX", "1".equals(Store.str(record.get("IsHX"))) ? "是" : "否");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("table0", base);
        int table = 1;
        for (String type : types) {
            Map<String, Object> target = new LinkedHashMap<>();
            for (Map<String, Object> one : where("CusTarget", "CusInfoID", id)) {
                if (type.equals(one.get("Type"))) {
                    target.putAll(one);
                }
            }
            data.put("table" + table++, yearTarget(type, target));
            data.put("table" + table++, finish(type, target, id));
        }
        data.put("table" + table++, netCount(id));
        data.put("table" + table++, netQuality(id));
        data.put("table" + table++, marketEmpty(record));
        List<Map<String, Object>> payfor = where("CusPayfor", "CusInfoID", id);
        data.put("table" + table++, payfor.isEmpty() ? new LinkedHashMap<>() : payfor.get(0));
        if (types == TYPES) {
            for (String[] struc : STRUC) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Type", struc[0]);
                for (int i = 1; i < struc.length; i++) {
                    row.put(struc[i], "0%");
                }
                for (Map<String, Object> one : where("CusProStruc", "CusInfoID", id)) {
                    if (struc[0].equals(one.get("Type"))) {
                        row.putAll(one);
                    }
                }
                data.put("table" + table++, row);
            }
            Map<String, Object> photos = new LinkedHashMap<>();
            for (int i = 0; i < 4; i++) {
                photos.put("Photo" + i, record.containsKey("Photo" + i) ? record.get("Photo" + i) : i == 0 ? record.get("Photo") : null);
            }
            data.put("table" + table, photos);
        }
        return Reply.ok(data, "");
    }

    /** The year target of a type: its months and their sum (0 where none is set). */
    private static Map<String, Object> yearTarget(String type, Map<String, Object> target) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Type", type);
        double total = 0;
        for (String month : MONTHS) {
            row.put(month, text(number(target.get(month))));
            total += number(target.get(month));
        }
        row.put("Total", text(total));
        return row;
    }

    /**
     * This month's state of a type's target: the month's target and sales, the targets and sales
     * from January to this month, the year target, and last year's sales of the same months.
     */
    private Map<String, Object> finish(String type, Map<String, Object> target, Object id) {
        int now = LocalDate.now().getMonthValue();
        double sale = 0;
        double sales = 0;
        double lastSales = 0;
        for (Map<String, Object> one : where("CusSale", "CusInfoID", id)) {
            int month = Store.num(Store.str(one.get("Month")), 0);
            if (type.equals(one.get("Type")) && month <= now) {
                sale += month == now ? number(one.get("Sale")) : 0;
                sales += number(one.get("Sale"));
                lastSales += number(one.get("LastSale"));
            }
        }
        double targets = 0;
        double total = 0;
        for (int i = 0; i < MONTHS.length; i++) {
            targets += i < now ? number(target.get(MONTHS[i])) : 0;
            total += number(target.get(MONTHS[i]));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Type", type);
        row.put("TheMonth", text(number(target.get(MONTHS[now - 1]))));
        row.put("Schedule", text(sale));
        row.put("LastMonth", text(targets));
        row.put("MonthScale", text(sales));
        row.put("NowTotal", text(total));
        row.put("TotalScale", text(lastSales));
        return row;
    }

    /**
     * The customer's shop network by shop type: shops now (Num), shops waiting to be opened
     * (PlanNum, from ShopToInfo) and shops opened this year (SJNum).
     */
    private List<Map<String, Object>> netCount(Object id) {
        String year = String.valueOf(LocalDate.now().getYear());
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Map<String, Object> shop : where("ShopInfo", "CusID", id)) {
            int[] count = count(counts, shop);
            count[0]++;
            count[2] += Store.str(shop.get("HZDate")).startsWith(year) ? 1 : 0;
        }
        for (Map<String, Object> shop : where("ShopToInfo", "CusID", id)) {
            count(counts, shop)[1]++;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> count : counts.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("CusType", count.getKey());
            row.put("Num", String.valueOf(count.getValue()[0]));
            row.put("PlanNum", String.valueOf(count.getValue()[1]));
            row.put("SJNum", String.valueOf(count.getValue()[2]));
            rows.add(row);
        }
        return rows;
    }

    private static int[] count(Map<String, int[]> counts, Map<String, Object> shop) {
        String type = Store.str(shop.containsKey("ShopTypeNew") ? shop.get("ShopTypeNew") : shop.get("ShopType"));
        if (!counts.containsKey(type)) {
            counts.put(type, new int[3]);
        }
        return counts.get(type);
    }

    /** The customer's shops at the end of last year and now, and the growth. */
    private Map<String, Object> netQuality(Object id) {
        String year = String.valueOf(LocalDate.now().getYear());
        int last = 0;
        int now = 0;
        for (Map<String, Object> shop : where("ShopInfo", "CusID", id)) {
            last += Store.str(shop.get("HZDate")).compareTo(year) < 0 ? 1 : 0;
            now++;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("YearInfo", year);
        row.put("LastYear", String.valueOf(last));
        row.put("NowYear", String.valueOf(now));
        row.put("TB", percent(now - last, last));
        return row;
    }

    /** The customer's city, and its counties and towns where the customer has no shop. */
    private Map<String, Object> marketEmpty(Map<String, Object> customer) {
        List<String> counties = new ArrayList<>();
        List<String> towns = new ArrayList<>();
        for (Map<String, Object> shop : where("ShopInfo", "CusID", customer.get("Isyscode"))) {
            counties.add(Store.str(shop.get("CounName")));
            towns.add(Store.str(shop.get("TownsName")));
        }
        int emptyCounties = 0;
        int emptyTowns = 0;
        for (Map<String, Object> county : where("CityInfoCountry", "CityName", customer.get("CityName"))) {
            emptyCounties += counties.contains(Store.str(county.get("CountryName"))) ? 0 : 1;
            for (Map<String, Object> town : where("CityInfoTowns", "CountryName", county.get("CountryName"))) {
                emptyTowns += towns.contains(Store.str(town.get("TownsName"))) ? 0 : 1;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("SC", customer.get("CityName"));
        row.put("QXNum", String.valueOf(emptyCounties));
        row.put("XZNum", String.valueOf(emptyTowns));
        return row;
    }

    /**
     * ShopInfoDetailQuery(SH) {PersonID, Isyscode}: table0 base info, table1 the monthly average
     * sales of the shop and of its customer's shops (ShopSellInfo), tables 2..5 its promotions,
     * imagery, guides and samples.
     */
    private Object shopDetail(Map<String, String> params) {
        Map<String, Object> record = store.findAny("ShopInfo", params);
        if (record == null) {
            return Reply.fail("门店不存在");
        }
        Object id = record.get("Isyscode");
        Map<String, Object> base = baseInfo(record);
        base.put("depName", record.get("DepName"));
        // 生活电器 shows its shop class (ShopClass) as 门店分级 (IsHX)
        if (record.containsKey("ShopClass")) {
            base.put("IsHX", record.get("ShopClass"));
        }
        // the change screen's Photo0..Photo3 go out as the detail's Photos, Photos1..Photos3
        for (int i = 0; i < 4; i++) {
            if (record.containsKey("Photo" + i)) {
                base.put(i == 0 ? "Photos" : "Photos" + i, record.get("Photo" + i));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("table0", base);
        // sales entered per shop (ShopSellInfo, TotalMoneyAll "a$b$..."), averaged per shop and month
        double cusSales = 0;
        List<Object> cusMonths = new ArrayList<>();
        double shopSales = 0;
        List<Object> shopMonths = new ArrayList<>();
        for (Map<String, Object> sell : store.all("ShopSellInfo")) {
            Map<String, Object> shop = store.find("ShopInfo", Store.str(sell.get("ShopID")));
            String month = Store.str(sell.get("SellDate")) + "       ";
            List<Object> shopMonth = Arrays.asList(sell.get("ShopID"), month.substring(0, 7));
            double money = 0;
            for (String one : Store.str(sell.get("TotalMoneyAll")).split("\\$")) {
                money += number(one);
            }
            if (shop != null && Store.str(shop.get("CusID")).equals(Store.str(record.get("CusID")))) {
                cusSales += money;
                if (!cusMonths.contains(shopMonth)) {
                    cusMonths.add(shopMonth);
                }
            }
            if (Store.str(sell.get("ShopID")).equals(Store.str(id))) {
                shopSales += money;
                if (!shopMonths.contains(shopMonth)) {
                    shopMonths.add(shopMonth);
                }
            }
        }
        Map<String, Object> jy = new LinkedHashMap<>();
        jy.put("TatolSaleEM", text(cusMonths.isEmpty() ? 0 : cusSales / cusMonths.size()));
        jy.put("TheShopTatolSaleEM", text(shopMonths.isEmpty() ? 0 : shopSales / shopMonths.size()));
        data.put("table1", jy);
        data.put("table2", where("ShopProm", "ShopID", id));
        data.put("table3", where("ShopImagery", "ShopID", id));
        data.put("table4", where("ShopDg", "ShopID", id));
        data.put("table5", where("ShopSpec", "ShopID", id));
        return Reply.ok(data, "");
    }
}
