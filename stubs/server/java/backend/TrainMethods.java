/*
 * Backend stand-in (for the app's ASMX web services, which cannot be had): the methods of
 * samples, promotions, competitors and training (menus 8807, 8808, 8810, 8811) that the generic store does not serve as plain records.
 *
 * Kinds (saved and deleted by the generic ...AddOrModi / ...Delete): ShopYJPlanInfo (sample
 * plans), ShopYJFinishInfo (one record a sample placed in a shop, PlanID -1 when placed without
 * a plan), ShopSalePlanInfo / ShopSaleFinishInfo (store promotions planned and carried out),
 * JPProductInfo / JPProductHDInfo (competitor info and activities), TrainPlan / TrainRQ (training
 * plans and the trainings held). RivalsInfo and BulletinZLK (bulletins, URL of the attachment
 * under /files/) are plain seeded records. Lists show the records of the people the posted
 * SupDepID / DepID / YWPersonID name (else of the poster's company), with the shop's and the
 * person's names; counts compare what was planned with what was done.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class TrainMethods {

    private TrainMethods() {
    }

    static void register(Methods methods, final Store store) {
        // samples (ZDYJInfoWS)
        // the lists post PersonID, SupDepID, DepID, YWPersonID and paging; some a ShopName or a year and month
        methods.handle("ShopYJPlanInfoQuery", params -> list(Store.filter(rows(store, "ShopYJPlanInfo", params,
                plan -> yjPlanRow(store, plan)), names(params)), params, null));
        methods.handle("ShopYJPlanInfoDetailQuery", params -> detail(store.find("ShopYJPlanInfo", Store.str(params.get("Isyscode"))),
                plan -> yjPlanRow(store, plan)));
        methods.handle("ShopYJFinishInfoAddOrModi", params -> yjFinishAdd(store, params));
        methods.handle("ShopYJFinishInfoDetailQuery", params -> yjShop(store, params));
        methods.handle("ShopYJFinishCountQuery", params -> yjCount(store, params));
        methods.handle("SaoMaQuery", params -> scan(store, params));
        // store promotions (ZDShopSaleInfoWS, ZDShopSaleInfoWSSH)
        for (String sh : new String[]{"", "SH"}) {
            methods.handle("ShopSalePlanInfoQuery" + sh, params -> list(Store.filter(rows(store, "ShopSalePlanInfo", params,
                    plan -> promPlanRow(store, plan)), names(params)), params, null));
            methods.handle("ShopSalePlanInfoDetailQuery" + sh, params -> detail(store.find("ShopSalePlanInfo", Store.str(params.get("Isyscode"))),
                    plan -> promPlanRow(store, plan)));
            methods.handle("ShopSaleFinishInfoDetailQuery" + sh, params -> detail(store.find("ShopSaleFinishInfo", Store.str(params.get("Isyscode"))),
                    finish -> promFinishRow(store, finish)));
            methods.handle("ShopSaleFinishCountQuery" + sh, params -> promCount(store, params));
        }
        methods.handle("ShopSaleFinishInfoQueryNew", params -> list(Store.filter(rows(store, "ShopSaleFinishInfo", params,
                finish -> promFinishRow(store, finish)), names(params)), params, "FinishDate"));
        // competitors (ZDJPInfoWS)
        for (final String kind : new String[]{"JPProductInfo", "JPProductHDInfo"}) {
            methods.handle(kind + "Query", params -> list(rows(store, kind, params, record -> jpRow(store, record)), params, "CreateDate"));
            methods.handle(kind + "DetailQuery", params -> detail(store.find(kind, Store.str(params.get("Isyscode"))),
                    record -> jpRow(store, record)));
        }
        // training (ZDTrainWS, ZDTrainWSSH)
        for (String sh : new String[]{"", "SH"}) {
            methods.handle("TrainPlanListQuery" + sh, params -> list(rows(store, "TrainPlan", params,
                    plan -> trainPlanRow(store, plan)), params, null));
            methods.handle("TrainRQAppDetailQuery" + sh, params -> detail(store.find("TrainRQ", Store.str(params.get("BillID"))),
                    rq -> trainRQDetail(store, rq)));
            methods.handle("TrainFinishCountQuery" + sh, params -> trainCount(store, params));
            methods.handle("TrainRQAppQuery" + sh + "New", params -> list(rows(store, "TrainRQ", params,
                    rq -> trainRQRow(store, rq)), params, "TrainDate"));
        }
    }

    /** One page of the rows; with dateField, only those whose date lies in the posted year and month. */
    private static Object list(List<Map<String, Object>> rows, Map<String, String> params, String dateField) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (dateField == null || month(row.get(dateField), params, false)) {
                list.add(row);
            }
        }
        List<Map<String, Object>> page = Store.page(list, params);
        return Reply.ok(page, page.isEmpty() ? "暂无数据" : "");
    }

    private static Object detail(Map<String, Object> record, Function<Map<String, Object>, Map<String, Object>> row) {
        return record == null ? Reply.fail("记录不存在") : Reply.ok(row.apply(record), "");
    }

    /** The records of a kind that the people of the posted filter entered. */
    private static List<Map<String, Object>> entered(Store store, String kind, Map<String, String> params) {
        Set<String> persons = store.persons(params);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : store.all(kind)) {
            if (persons.contains(Store.str(record.get("PersonID")))) {
                list.add(record);
            }
        }
        return list;
    }

    /** The records of a kind that the people of the posted filter entered, each as its list row. */
    private static List<Map<String, Object>> rows(Store store, String kind, Map<String, String> params,
                                                  Function<Map<String, Object>, Map<String, Object>> row) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : entered(store, kind, params)) {
            rows.add(row.apply(record));
        }
        return rows;
    }

    /**
     * Whether a yyyy-MM-dd date lies in the posted year and month, or (upTo) in that year up to
     * the month.
     */
    private static boolean month(Object date, Map<String, String> params, boolean upTo) {
        String[] parts = Store.str(date).split("[-/ ]");
        if (parts.length < 2) {
            return false;
        }
        int month = Store.num(parts[1], 0);
        int asked = Store.num(Store.str(params.get("month")), 0);
        return parts[0].equals(Store.str(params.get("year"))) && (upTo ? month <= asked : month == asked);
    }

    /** The poster's unit and name (DepName, and the name under each key given). */
    private static void person(Store store, Object personId, Map<String, Object> row, String... nameKeys) {
        Map<String, Object> person = store.find("Person", Store.str(personId));
        if (person != null) {
            row.put("DepName", person.get("CdepName"));
            for (String key : nameKeys) {
                row.put(key, person.get("Cempname"));
            }
        }
    }

    private static void shop(Store store, Object shopId, Map<String, Object> row) {
        Map<String, Object> shop = store.find("ShopInfo", Store.str(shopId));
        if (shop != null) {
            row.put("ShopName", shop.get("ShopName"));
            row.put("CusName", shop.get("CusName"));
        }
    }

    /** The records of a kind whose PlanID names the plan. */
    private static List<Map<String, Object>> of(Store store, String kind, Map<String, Object> plan) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : store.all(kind)) {
            if (Store.str(record.get("PlanID")).equals(Store.str(plan.get("Isyscode")))) {
                list.add(record);
            }
        }
        return list;
    }


    // ---- samples ----

    /** A sample plan as YjPlanEntity reads it; once carried out, with its date and first photo. */
    private static Map<String, Object> yjPlanRow(Store store, Map<String, Object> plan) {
        Map<String, Object> row = new LinkedHashMap<>(plan);
        row.put("CreateDate", plan.get("CreatDate"));
        shop(store, plan.get("ShopID"), row);
        person(store, plan.get("PersonID"), row, "OperationMan");
        for (Map<String, Object> finish : of(store, "ShopYJFinishInfo", plan)) {
            row.put("FinishDate", finish.get("FinishDate"));
            if (finish.containsKey("Photos")) {
                row.put("Photos", finish.get("Photos"));
            }
        }
        return row;
    }

    /** The posted ShopName alone, as a filter (the other posted fields are no record fields here). */
    private static Map<String, String> names(Map<String, String> params) {
        Map<String, String> filter = new LinkedHashMap<>();
        filter.put("ShopName", Store.str(params.get("ShopName")));
        return filter;
    }

    /**
     * ShopYJFinishInfoAddOrModi {PersonID, Isyscode, FinishDate, PlanID (-1: none), ShopID,
     * MatNRAll "A$B$C", Photo0..3}: one record a sample code.
     */
    private static Object yjFinishAdd(Store store, Map<String, String> params) {
        String id = null;
        for (String code : Store.str(params.get("MatNRAll")).split("\\$")) {
            if (!code.isEmpty()) {
                Map<String, String> sample = new LinkedHashMap<>(params);
                sample.remove("MatNRAll");
                sample.put("MATNR", code);
                id = store.save("ShopYJFinishInfo", sample);
            }
        }
        return id == null ? Reply.fail("请选择样机") : Reply.saved(id);
    }

    /** The product whose field (Cinvcode or BARCODE) holds the value. */
    private static Map<String, Object> product(Store store, String field, String value) {
        for (Map<String, Object> product : store.all("ProductDetail")) {
            if (!value.isEmpty() && value.equals(Store.str(product.get(field)))) {
                return product;
            }
        }
        return null;
    }

    /** ShopYJFinishInfoDetailQuery {PersonID, Isyscode = ShopID}: the shop and the samples placed in it (dataset). */
    private static Object yjShop(Store store, Map<String, String> params) {
        Map<String, Object> shop = store.find("ShopInfo", Store.str(params.get("Isyscode")));
        if (shop == null) {
            return Reply.fail("门店不存在");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ShopID", shop.get("Isyscode"));
        row.put("ShopName", shop.get("ShopName"));
        row.put("CusName", shop.get("CusName"));
        row.put("DepName", shop.get("DepName"));
        row.put("OperationMan", shop.get("OperationMan"));
        List<Map<String, Object>> dataset = new ArrayList<>();
        for (Map<String, Object> sample : store.all("ShopYJFinishInfo")) {
            if (Store.str(sample.get("ShopID")).equals(Store.str(shop.get("Isyscode")))) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("YJID", sample.get("Isyscode"));
                one.put("MATNR", sample.get("MATNR"));
                Map<String, Object> product = product(store, "Cinvcode", Store.str(sample.get("MATNR")));
                one.put("MAKTX", product == null ? sample.get("MATNR") : product.get("Cinvstd"));
                one.put("FinishDate", sample.get("FinishDate"));
                dataset.add(one);
            }
        }
        row.put("dataset", dataset);
        return Reply.ok(row, "");
    }

    /** SaoMaQuery {BARCODE}: the scanned product as YjDataEntity (MATNR the product code, MAKTX the model). */
    private static Object scan(Store store, Map<String, String> params) {
        Map<String, Object> product = product(store, "BARCODE", Store.str(params.get("BARCODE")).trim());
        if (product == null) {
            return Reply.fail("未找到型号");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("MATNR", product.get("Cinvcode"));
        data.put("MAKTX", product.get("Cinvstd"));
        return Reply.ok(data, "");
    }

    /**
     * ShopYJFinishCountQuery {PersonID, SupDepID, DepID, YWPersonID, year, month}: per product
     * line, the plans (PlanDate) of the month (Month) and of the year up to it (Tatol), and how
     * many of them were carried out.
     */
    private static Object yjCount(Store store, Map<String, String> params) {
        List<Map<String, Object>> plans = entered(store, "ShopYJPlanInfo", params);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Month", yjRows(store, plans, params, false));
        data.put("Tatol", yjRows(store, plans, params, true));
        return Reply.ok(data, "");
    }

    private static List<Map<String, Object>> yjRows(Store store, List<Map<String, Object>> plans, Map<String, String> params, boolean upTo) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Map<String, Object> plan : plans) {
            if (!month(plan.get("PlanDate"), params, upTo)) {
                continue;
            }
            boolean done = !of(store, "ShopYJFinishInfo", plan).isEmpty();
            for (String line : Store.str(plan.get("ProductClass")).split(",")) {
                if (!counts.containsKey(line)) {
                    counts.put(line, new int[2]);
                }
                counts.get(line)[0]++;
                counts.get(line)[1] += done ? 1 : 0;
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> count : counts.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Type", count.getKey());
            row.put("PlanNum", String.valueOf(count.getValue()[0]));
            row.put("TatolNum", String.valueOf(count.getValue()[1]));
            rows.add(row);
        }
        return rows;
    }

    // ---- store promotions ----

    /** A promotion plan as PromPlanEntity reads it; once carried out, with the first photo. */
    private static Map<String, Object> promPlanRow(Store store, Map<String, Object> plan) {
        Map<String, Object> row = new LinkedHashMap<>(plan);
        shop(store, plan.get("ShopID"), row);
        person(store, plan.get("PersonID"), row, "OperationMan");
        for (Map<String, Object> finish : of(store, "ShopSaleFinishInfo", plan)) {
            if (finish.containsKey("Photos")) {
                row.put("Photos", finish.get("Photos"));
            }
        }
        return row;
    }

    /** A carried-out promotion as PromFinshEntity reads it: FinishID, with its plan's shop, date and figures. */
    private static Map<String, Object> promFinishRow(Store store, Map<String, Object> finish) {
        Map<String, Object> row = new LinkedHashMap<>(finish);
        row.put("FinishID", finish.get("Isyscode"));
        Map<String, Object> plan = store.find("ShopSalePlanInfo", Store.str(finish.get("PlanID")));
        if (plan != null) {
            for (String key : new String[]{"PlanDate", "ShopID", "PlanFee", "PlanSaleNum", "PlanSaleTatol"}) {
                row.put(key, plan.get(key));
            }
            shop(store, plan.get("ShopID"), row);
        }
        person(store, finish.get("PersonID"), row, "OperationMan");
        return row;
    }

    /**
     * ShopSaleFinishCountQuery(SH) {PersonID, SupDepID, DepID, YWPersonID, year, month}: the
     * promotions planned (PlanDate) in the month (Month) and in the year up to it (Tatol), their
     * planned number, fee, sales count and amount against those of their completions.
     */
    private static Object promCount(Store store, Map<String, String> params) {
        List<Map<String, Object>> plans = entered(store, "ShopSalePlanInfo", params);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Month", promRows(store, plans, params, false));
        data.put("Tatol", promRows(store, plans, params, true));
        return Reply.ok(data, "");
    }

    private static List<Map<String, Object>> promRows(Store store, List<Map<String, Object>> plans, Map<String, String> params, boolean upTo) {
        String[] types = {"活动场次", "费用（元）", "销售数量", "销售金额（元）"};
        String[][] fields = {{null, null}, {"PlanFee", "Fee"}, {"PlanSaleNum", "SaleNum"}, {"PlanSaleTatol", "SaleTatol"}};
        double[][] sums = new double[types.length][2];
        for (Map<String, Object> plan : plans) {
            if (!month(plan.get("PlanDate"), params, upTo)) {
                continue;
            }
            List<Map<String, Object>> finishes = of(store, "ShopSaleFinishInfo", plan);
            sums[0][0]++;
            sums[0][1] += finishes.isEmpty() ? 0 : 1;
            for (int i = 1; i < types.length; i++) {
                sums[i][0] += Store.number(plan.get(fields[i][0]));
                for (Map<String, Object> finish : finishes) {
                    sums[i][1] += Store.number(finish.get(fields[i][1]));
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Type", types[i]);
            row.put("PlanTatol", Store.whole(sums[i][0]));
            row.put("FinishTatol", Store.whole(sums[i][1]));
            rows.add(row);
        }
        return rows;
    }

    // ---- competitors ----

    /** Competitor info or activity as JpInfoEntity / JpHdEntity read it, with the poster's unit and name. */
    private static Map<String, Object> jpRow(Store store, Map<String, Object> record) {
        Map<String, Object> row = new LinkedHashMap<>(record);
        row.put("InputPersonID", record.get("PersonID"));
        row.put("InputDate", record.get("CreateDate"));
        person(store, record.get("PersonID"), row, "Cempname");
        return row;
    }

    // ---- training ----

    /** CusType 3 / 1: the kind of customer trained. */
    private static String cusTypeName(Object cusType) {
        return "3".equals(Store.str(cusType)) ? "我的门店" : "1".equals(Store.str(cusType)) ? "我的客户" : "";
    }

    /** A training plan as TrainPlanEntity reads it (IsysCode, the trainer and the customer kind). */
    private static Map<String, Object> trainPlanRow(Store store, Map<String, Object> plan) {
        Map<String, Object> row = new LinkedHashMap<>(plan);
        row.put("IsysCode", plan.get("Isyscode"));
        row.put("TrainPersonID", plan.get("PersonID"));
        row.put("CusTypeName", cusTypeName(plan.get("CusType")));
        person(store, plan.get("PersonID"), row, "TrainPerson");
        return row;
    }

    /**
     * A training held as TrainRQEntity reads it: its own date, type, target and count as
     * TrainDate / SJTrain..., and its plan's type, target, count, content and kind.
     */
    private static Map<String, Object> trainRQRow(Store store, Map<String, Object> rq) {
        Map<String, Object> row = new LinkedHashMap<>(rq);
        row.put("IsysCode", rq.get("Isyscode"));
        row.put("TrainPersonId", rq.get("PersonID"));
        row.put("Inputdate", rq.get("TrainDate"));
        row.put("SJTrainType", rq.get("TrainType"));
        row.put("SJTrainObject", rq.get("TrainObject"));
        row.put("SJTrainNum", rq.get("TrainNum"));
        Map<String, Object> plan = store.find("TrainPlan", Store.str(rq.get("PlanID")));
        if (plan != null) {
            for (String key : new String[]{"TrainType", "TrainObject", "TrainNum", "TrainContent", "TrainPlan"}) {
                row.put(key, plan.get(key));
            }
            row.put("CusTypeName", cusTypeName(plan.get("CusType")));
        }
        person(store, rq.get("PersonID"), row, "TrainPerson");
        return row;
    }

    /** TrainRQAppDetailQuery(SH) {BillID}: the plan (TrainDate, PTrain...) beside what was held (SJTrainDate, Train...). */
    private static Map<String, Object> trainRQDetail(Store store, Map<String, Object> rq) {
        Map<String, Object> row = new LinkedHashMap<>(rq);
        row.put("IsysCode", rq.get("Isyscode"));
        row.put("TrainPersonId", rq.get("PersonID"));
        row.put("SJTrainDate", rq.get("TrainDate"));
        row.put("SJInputdate", rq.get("TrainDate"));
        row.remove("TrainDate");
        Map<String, Object> plan = store.find("TrainPlan", Store.str(rq.get("PlanID")));
        if (plan != null) {
            row.put("TrainDate", plan.get("TrainDate"));
            row.put("PTrainType", plan.get("TrainType"));
            row.put("PTrainObject", plan.get("TrainObject"));
            row.put("PTrainNum", plan.get("TrainNum"));
            row.put("PTrainContent", plan.get("TrainContent"));
            row.put("PTrainPlan", plan.get("TrainPlan"));
            row.put("CusType", plan.get("CusType"));
            row.put("CusTypeName", cusTypeName(plan.get("CusType")));
            row.put("CusName", plan.get("CusName"));
            row.put("CusID", plan.get("CusID"));
        }
        person(store, rq.get("PersonID"), row, "TrainPerson");
        return row;
    }

    /**
     * TrainFinishCountQuery(SH) {PersonID, SupDepID, DepID, YWPersonID, year, month}: the plans
     * of the month (TaskTatol), those held (FinishTatol) and their share (FinishLV, in %).
     */
    private static Object trainCount(Store store, Map<String, String> params) {
        int task = 0;
        int finish = 0;
        for (Map<String, Object> plan : entered(store, "TrainPlan", params)) {
            if (month(plan.get("TrainDate"), params, false)) {
                task++;
                finish += of(store, "TrainRQ", plan).isEmpty() ? 0 : 1;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TaskTatol", String.valueOf(task));
        data.put("FinishTatol", String.valueOf(finish));
        data.put("FinishLV", (task == 0 ? 0 : Math.round(finish * 100.0 / task)) + "%");
        return Reply.ok(data, "");
    }
}
