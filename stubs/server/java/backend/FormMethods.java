/*
 * Backend stand-in (for the app's ASMX web services, which cannot be had): the methods of
 * store imagery (menu 8806) that the generic store does not serve as plain records.
 * Image plans (kind ShopFormPlanInfo) and their completions (ShopFormFinishInfo, PlanID), goods
 * plans (ShopFormGoodsPlan) and their distributions (ShopFormGoodsFinish, PlanID) are deleted by
 * the generic store; here they are saved (the image amounts and fees as number columns keep
 * them), listed and shown with their shop (a completion also with its plan), and counted for the
 * reach screens. The ...SH methods of 生活电器 are the same on the same kinds.
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FormMethods {

    /** The company whose screens are those of cn.brimetec.ammssh (as the app's Permissions.getMenuInfo decides). */
    private static final String SH = "生活电器";
    private static final String PLAN = "ShopFormPlanInfo";
    private static final String FINISH = "ShopFormFinishInfo";
    private static final String GOODS_PLAN = "ShopFormGoodsPlan";
    private static final String GOODS_FINISH = "ShopFormGoodsFinish";

    /** The image items of a plan (商务公司): name, planned amount (元); the completion's fee is the field + "Fee". */
    private static final String[][] FORM_ITEMS = {
            {"冰箱展示", "BXShow"}, {"冰柜展示", "BGShow"}, {"洗衣机展示", "XYJShow"}, {"空调展示", "KTShow"},
            {"门头", "DoorHead"}, {"喷绘", "Paint"}, {"其他", "ShopOther"}};
    /** The image items of a plan (生活电器); DoorHead, Congzhuang and Paint are money (元), the others counts (组). */
    private static final String[][] FORM_ITEMS_SH = {
            {"门头", "DoorHead"}, {"重装", "Congzhuang"}, {"一二级热水器展示", "YERsqShow"}, {"一二级烟灶展示", "YEYzShow"},
            {"一二级烟灶消展示", "YEYzxShow"}, {"一二级净水展示", "YEJsShow"}, {"三四级热水器展示", "SSRsqShow"},
            {"三四级烟灶展示", "SSYzShow"}, {"三四级烟灶消展示", "SSYzxShow"}, {"豪华中岛柜", "Hhzdg"},
            {"普通中岛柜", "Ptzdg"}, {"豪华靠墙立柜", "Hhkqlg"}, {"小电台", "Xdt"}, {"喷绘", "Paint"}};
    private static final List<String> COUNTS_SH = Arrays.asList("YERsqShow", "YEYzShow", "YEYzxShow",
            "YEJsShow", "SSRsqShow", "SSYzShow", "SSYzxShow", "Hhzdg", "Ptzdg", "Hhkqlg", "Xdt");
    /** The goods of a plan (商务公司): name, planned number; the distribution's number is the field + "Num". */
    private static final String[][] GOODS_ITEMS = {
            {"制冷", "ZL"}, {"洗衣机", "XYJShow"}, {"空调", "KTShow"}, {"道旗", "DaoQi"}, {"门贴", "Door"},
            {"赠品", "ZP"}, {"其他", "Other"}};
    private static final String[][] GOODS_ITEMS_SH = {
            {"厨卫画册", "CWHC"}, {"厨卫折页", "CWZY"}, {"小电折页", "XDZY"}, {"小电画册", "XDHC"}, {"烟灶消立牌", "YZXLP"},
            {"烟灶消机身贴", "YZXJSP"}, {"热水器立牌", "RSQLP"}, {"热水器机身贴", "RSQJSP"}, {"两季立牌", "LJLP"},
            {"两季机身贴", "LJJSP"}, {"常规立牌", "CGLP"}, {"常规机身贴", "CGJSP"}, {"门贴", "Door"}, {"旗帜", "Flag"},
            {"赠品", "ZP"}};

    private final Store store;

    private FormMethods(Store store) {
        this.store = store;
    }

    static void register(Methods methods, Store store) {
        final FormMethods form = new FormMethods(store);
        for (String sh : new String[]{"", "SH"}) {
            methods.handle("ShopFormPlanInfoAddOrModi" + sh, params -> form.savePlan(params));
            methods.handle("ShopFormPlanInfoQuery" + sh, params -> form.list(params, PLAN, null));
            methods.handle("ShopFormPlanInfoDetailQuery" + sh, params -> form.detail(params, PLAN, null));
            methods.handle("ShopFormFinishInfoAddOrModi" + sh, params -> form.saveFinish(params, PLAN, FINISH));
            methods.handle("ShopFormFinishInfoQuery" + sh + "New", params -> form.list(params, FINISH, PLAN));
            methods.handle("ShopFormFinishInfoDetailQuery" + sh, params -> form.detail(params, FINISH, PLAN));
            methods.handle("ShopFormGoodsPlanQuery" + sh, params -> form.list(params, GOODS_PLAN, null));
            methods.handle("ShopFormGoodsPlanDetailQuery" + sh, params -> form.detail(params, GOODS_PLAN, null));
            methods.handle("ShopFormGoodsFinishAddOrModi" + sh, params -> form.saveFinish(params, GOODS_PLAN, GOODS_FINISH));
            methods.handle("ShopFormGoodsFinishQuery" + sh + "New", params -> form.list(params, GOODS_FINISH, GOODS_PLAN));
            methods.handle("ShopFormGoodsFinishDetailQuery" + sh, params -> form.detail(params, GOODS_FINISH, GOODS_PLAN));
        }
        methods.handle("ShopFormFinishCountQuery", form::formReach);
        methods.handle("ShopFormFinishGoodsCountQuery", form::goodsReach);
        methods.handle("ShopFormGoodsFinishCountQuery", form::goodsReach);
    }

    // ---- saves ----

    /** ShopFormPlanInfoAddOrModi(SH): the planned amounts kept as numbers (an empty one is 0). */
    private Object savePlan(Map<String, String> params) {
        boolean sh = SH.equals(store.companyOf(params));
        Map<String, String> record = new LinkedHashMap<>(params);
        try {
            for (String[] item : sh ? FORM_ITEMS_SH : FORM_ITEMS) {
                record.put(item[1], number(params.get(item[1]), !(sh && COUNTS_SH.contains(item[1]))));
            }
        } catch (NumberFormatException e) {
            return Reply.fail("请输入数字");
        }
        return Reply.saved(store.save(PLAN, record));
    }

    /**
     * ShopFormFinishInfoAddOrModi(SH) and ShopFormGoodsFinishAddOrModi(SH): a completion (or its
     * change, Isyscode = FinishID) of the plan PlanID names; the image fees kept as numbers, money
     * or counts as in the plan.
     */
    private Object saveFinish(Map<String, String> params, String planKind, String kind) {
        if (store.find(planKind, Store.str(params.get("PlanID"))) == null) {
            return Reply.fail("计划不存在");
        }
        Map<String, String> record = new LinkedHashMap<>(params);
        if (kind.equals(FINISH)) {
            boolean sh = SH.equals(store.companyOf(params));
            try {
                for (String[] item : sh ? FORM_ITEMS_SH : FORM_ITEMS) {
                    record.put(item[1] + "Fee", number(params.get(item[1] + "Fee"), !(sh && COUNTS_SH.contains(item[1]))));
                }
            } catch (NumberFormatException e) {
                return Reply.fail("请输入数字");
            }
        }
        return Reply.saved(store.save(kind, record));
    }

    /** A posted amount as a number column gives it back: money with two decimals, a count whole. */
    private static String number(String value, boolean money) {
        BigDecimal number = new BigDecimal(Store.str(value).trim().isEmpty() ? "0" : value.trim());
        return money ? number.setScale(2, RoundingMode.HALF_UP).toPlainString() : number.stripTrailingZeros().toPlainString();
    }

    // ---- lists and details ----

    /**
     * The plans (planKind null) or completions of a kind at the shops of the posted organisation
     * (SupDepID, DepID, YWPersonID) whose name holds ShopName; completions of the posted month
     * (year, month) by FinishDate; a completion whose plan is gone is left out. Paged by
     * PageSize/PageCurrent.
     */
    private Object list(Map<String, String> params, String kind, String planKind) {
        String month = params.containsKey("year") ? month(params) : null;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : store.visible(kind, params)) {
            Map<String, Object> row = row(record, kind, planKind);
            if (Store.inOrg(row, params) && row.containsKey("ShopID")
                    && Store.str(row.get("ShopName")).contains(Store.str(params.get("ShopName")))
                    && (month == null || Store.str(row.get("FinishDate")).startsWith(month))) {
                list.add(row);
            }
        }
        List<Map<String, Object>> page = Store.page(list, params);
        return Reply.ok(page, page.isEmpty() ? "暂无数据" : "");
    }

    /** One plan or completion by Isyscode, with its shop (and plan). */
    private Object detail(Map<String, String> params, String kind, String planKind) {
        Map<String, Object> record = store.findAny(kind, params);
        return record == null ? Reply.fail("记录不存在") : Reply.ok(row(record, kind, planKind), "");
    }

    /**
     * A record as the app's entities read it: a plan with its shop (ShopName, ShopCode, DepName,
     * OperationMan, its unit, Type the shop type, ShopQuality the grade) and the photos of its
     * latest completion; a completion over its plan's row, FinishID its own Isyscode.
     */
    private Map<String, Object> row(Map<String, Object> record, String kind, String planKind) {
        if (planKind != null) {
            Map<String, Object> plan = store.find(planKind, Store.str(record.get("PlanID")));
            Map<String, Object> row = plan == null ? new LinkedHashMap<String, Object>() : row(plan, planKind, null);
            row.remove("Photos");
            row.putAll(record);
            row.put("FinishID", record.get("Isyscode"));
            return row;
        }
        Map<String, Object> row = new LinkedHashMap<>(record);
        Map<String, Object> shop = store.find("ShopInfo", Store.str(record.get("ShopID")));
        if (shop != null) {
            for (String key : new String[]{"ShopName", "ShopCode", "DepName", "OperationMan", "SupDepID", "DepID", "YWPersonID"}) {
                row.put(key, shop.get(key));
            }
            row.put("Type", shop.get("ShopType"));
            row.put("ShopQuality", shop.get("ShopGrade"));
        }
        for (Map<String, Object> finish : store.all(kind.equals(PLAN) ? FINISH : GOODS_FINISH)) {
            if (Store.str(record.get("Isyscode")).equals(Store.str(finish.get("PlanID"))) && finish.containsKey("Photos")) {
                row.put("Photos", finish.get("Photos"));
                break;
            }
        }
        return row;
    }

    // ---- reach ----

    /**
     * ShopFormFinishCountQuery {PersonID, SupDepID, DepID, YWPersonID, year, month}: table0 the
     * posted month, table1 the year up to that month's end; per image item the plans (by PlanDate)
     * planning it (PlanNum), the completions (by FinishDate) of such plans (FinishNum) and their
     * fees for it (TotalMoney; 生活电器's count items add no money).
     */
    private Object formReach(Map<String, String> params) {
        boolean sh = SH.equals(store.companyOf(params));
        String[][] items = sh ? FORM_ITEMS_SH : FORM_ITEMS;
        Map<String, Object> tables = new LinkedHashMap<>();
        String month = month(params);
        String[] froms = {month, month.substring(0, 4)};
        for (int t = 0; t < froms.length; t++) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] item : items) {
                int plans = 0;
                for (Map<String, Object> plan : in(params, PLAN, null, "PlanDate", froms[t], month)) {
                    plans += Store.number(plan.get(item[1])) != 0 ? 1 : 0;
                }
                int finishes = 0;
                double money = 0;
                for (Map<String, Object> finish : in(params, FINISH, PLAN, "FinishDate", froms[t], month)) {
                    finishes += Store.number(finish.get(item[1])) != 0 ? 1 : 0;
                    if (!(sh && COUNTS_SH.contains(item[1]))) {
                        money += Store.number(finish.get(item[1] + "Fee"));
                    }
                }
                rows.add(reachRow(item[0], String.valueOf(plans), String.valueOf(finishes), String.format("%.2f", money)));
            }
            tables.put("table" + t, rows);
        }
        return Reply.ok(tables, "");
    }

    /**
     * ShopFormFinishGoodsCountQuery / ShopFormGoodsFinishCountQuery (生活电器): as the image reach,
     * per goods item the number planned (PlanNum) and the number given out (FinishNum).
     */
    private Object goodsReach(Map<String, String> params) {
        String[][] items = SH.equals(store.companyOf(params)) ? GOODS_ITEMS_SH : GOODS_ITEMS;
        Map<String, Object> tables = new LinkedHashMap<>();
        String month = month(params);
        String[] froms = {month, month.substring(0, 4)};
        for (int t = 0; t < froms.length; t++) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] item : items) {
                double planned = 0;
                for (Map<String, Object> plan : in(params, GOODS_PLAN, null, "PlanDate", froms[t], month)) {
                    planned += Store.number(plan.get(item[1]));
                }
                double given = 0;
                for (Map<String, Object> finish : in(params, GOODS_FINISH, GOODS_PLAN, "FinishDate", froms[t], month)) {
                    given += Store.number(finish.get(item[1] + "Num"));
                }
                rows.add(reachRow(item[0], Store.whole(planned), Store.whole(given), null));
            }
            tables.put("table" + t, rows);
        }
        return Reply.ok(tables, "");
    }

    /** The rows of a kind in the posted organisation dated (field) from the start of period from to the end of month (yyyy-MM). */
    private List<Map<String, Object>> in(Map<String, String> params, String kind, String planKind, String field, String from, String month) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : store.visible(kind, params)) {
            Map<String, Object> row = row(record, kind, planKind);
            String date = Store.str(row.get(field));
            if (Store.inOrg(row, params) && row.containsKey("ShopID") && date.compareTo(from) >= 0
                    && date.substring(0, Math.min(7, date.length())).compareTo(month) <= 0) {
                list.add(row);
            }
        }
        return list;
    }

    private static Map<String, Object> reachRow(String type, String planNum, String finishNum, String totalMoney) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Type", type);
        row.put("PlanNum", planNum);
        row.put("FinishNum", finishNum);
        row.put("TotalMoney", totalMoney);
        return row;
    }

    // ---- helpers ----

    /** The posted year/month as yyyy-MM. */
    private static String month(Map<String, String> params) {
        return String.format("%04d-%02d", Store.num(Store.str(params.get("year")), 0), Store.num(Store.str(params.get("month")), 0));
    }
}
