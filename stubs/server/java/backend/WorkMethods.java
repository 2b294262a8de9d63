/*
 * Backend stand-in (for the app's ASMX web services, which cannot be had): the methods of
 * visits, feedback and after-sales visits (menus 8801, 8812) that the generic store does not serve as plain records.
 *
 * Kinds: CusVisitPlan / SHCusVisitPlan (the plans, saved by the generic ...AddOrModi),
 * CusVisitFinish / SHCusVisitFinish (one record a carried-out visit: the start makes it, the
 * arrival and the save with summary and photos fill it in), MsgBack / SHMsgBack (feedback, state
 * IsFinished 0 待处理 → 1 已处理 → 2 完成) and SaleFinish (seeded monthly sales plan and sales
 * per person and product type).
 */
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class WorkMethods {

    /** CusClass (1..6) → the kind the customer or shop is kept in, as the picker's Type. */
    private static final String[] CUS_KINDS = {"", "CusInfo", "CusToInfo", "ShopInfo", "ShopToInfo", "VipInfo", "FuwuInfo"};
    /** Photo0..Photo3 of a visit and the type the finished-visit screen shows each under. */
    private static final String[] PHOTO_TYPES = {"门店门头", "门店形象", "门店样机", "促销及其它"};
    /** A visit's state: not started, started (确认出发), arrived (确认签到), saved with its summary. */
    private static final String[] STATE_DESC = {"未开始", "已出发", "已签到", "已完成"};

    private WorkMethods() {
    }

    static void register(Methods methods, final Store store) {
        // daily visits (ZDCusVisit...) and after-sales visits (ZDSHCusVisit...)
        for (String prefix : new String[]{"", "SH"}) {
            final String plans = prefix + "CusVisitPlan";
            final String finishes = prefix + "CusVisitFinish";
            methods.handle(plans + "Query", params -> planList(store, plans, finishes, params));
            methods.handle(plans + "DetailQuery", params -> planDetail(store, plans, finishes, params));
            methods.handle(finishes + "DetailQuery", params -> finishDetail(store, plans, finishes, params));
            methods.handle(prefix + "VisitFinishCountQuery", params -> visitCount(store, plans, finishes, params));
            final String msgs = prefix + "MsgBack";
            methods.handle(msgs + "Query", params -> msgList(store, msgs, params));
            methods.handle(msgs + "AddOrModi", params -> msgAdd(store, msgs, params));
            methods.handle(msgs + "Modi", params -> msgState(store, msgs, params, 0, "JJDate", "MsgAnswer", "处理成功"));
            methods.handle(prefix + "MsgWCModi", params -> msgState(store, msgs, params, 1, "SJDate", "MsgMemo", "完成成功"));
        }
        methods.handle("CusVisitFinishDetailQuerySH", params -> finishDetail(store, "CusVisitPlan", "CusVisitFinish", params));
        methods.handle("VisitFinishCountQuerySH", params -> visitCount(store, "CusVisitPlan", "CusVisitFinish", params));
        methods.handle("SaleFinishCountQuery", params -> saleCount(store, params));
        methods.handle("SaleFinishCountQuerySH", params -> saleCount(store, params));
    }

    private static Object list(List<Map<String, Object>> records, Map<String, String> params) {
        List<Map<String, Object>> page = Store.page(records, params);
        return Reply.ok(page, page.isEmpty() ? "暂无数据" : "");
    }

    /** Copies the fields that the record has. */
    private static void copy(Map<String, Object> from, Map<String, Object> to, String... keys) {
        for (String key : keys) {
            if (from != null && from.get(key) != null) {
                to.put(key, from.get(key));
            }
        }
    }

    /** The customer or shop a plan or feedback names by CusClass and CusID. */
    private static Map<String, Object> customer(Store store, Map<String, ?> record) {
        int cusClass = Store.num(Store.str(record.get("CusClass")), 0);
        return cusClass < 1 || cusClass >= CUS_KINDS.length ? null : store.find(CUS_KINDS[cusClass], Store.str(record.get("CusID")));
    }

    /** The carried-out visit of a plan (the latest one), null before its start. */
    private static Map<String, Object> finishOf(Store store, String finishes, Map<String, Object> plan) {
        for (Map<String, Object> finish : store.all(finishes)) {
            if (Store.str(finish.get("PlanID")).equals(Store.str(plan.get("Isyscode")))) {
                return finish;
            }
        }
        return null;
    }

    /** 0..3 as STATE_DESC. */
    private static int state(Map<String, Object> finish) {
        if (finish == null) {
            return 0;
        }
        if (!Store.str(finish.get("Introduce")).isEmpty()) {
            return 3;
        }
        return Store.str(finish.get("EJd")).isEmpty() ? 1 : 2;
    }

    /** A plan as VisitPlanEntity reads it: with the shop's address and place and the visit's state. */
    private static Map<String, Object> planRow(Store store, String finishes, Map<String, Object> plan) {
        Map<String, Object> row = new LinkedHashMap<>(plan);
        copy(customer(store, plan), row, "ShopAddress", "Jd", "Wd");
        Map<String, Object> finish = finishOf(store, finishes, plan);
        int state = state(finish);
        row.put("State", state);
        row.put("PState", state == 3 ? 1 : 0);
        row.put("StateDesc", STATE_DESC[state]);
        if (finish != null) {
            row.put("FinishID", finish.get("Isyscode"));
        }
        return row;
    }

    /** (SH)CusVisitPlanQuery {InputPersonID, Type 1 全部 / 2 未完成 / 3 已完成, paging}: the poster's plans. */
    private static Object planList(Store store, String plans, String finishes, Map<String, String> params) {
        String type = Store.str(params.get("Type"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> plan : store.all(plans)) {
            if (!Store.str(plan.get("InputPersonID")).equals(Store.str(params.get("InputPersonID")))) {
                continue;
            }
            Map<String, Object> row = planRow(store, finishes, plan);
            if (type.equals("2") && row.get("PState").equals(1) || type.equals("3") && row.get("PState").equals(0)) {
                continue;
            }
            list.add(row);
        }
        return list(list, params);
    }

    /** (SH)CusVisitPlanDetailQuery {InputPersonID, Isyscode}. */
    private static Object planDetail(Store store, String plans, String finishes, Map<String, String> params) {
        Map<String, Object> plan = store.find(plans, Store.str(params.get("Isyscode")));
        return plan == null ? Reply.fail("拜访计划不存在") : Reply.ok(planRow(store, finishes, plan), "");
    }

    /**
     * (SH)CusVisitFinishDetailQuery(SH) {InputPersonID, Isyscode = FinishID}: the plan with its
     * carried-out visit; Isyscode stays the plan's (the next step posts it as PlanID).
     */
    private static Object finishDetail(Store store, String plans, String finishes, Map<String, String> params) {
        Map<String, Object> finish = store.find(finishes, Store.str(params.get("Isyscode")));
        Map<String, Object> plan = finish == null ? null : store.find(plans, Store.str(finish.get("PlanID")));
        if (plan == null) {
            return Reply.fail("拜访记录不存在");
        }
        Map<String, Object> row = planRow(store, finishes, plan);
        row.put("FinishID", finish.get("Isyscode"));
        copy(finish, row, "StartTime", "EndTime", "SJd", "SWd", "EJd", "EWd", "LC", "SAdd", "EAdd");
        row.put("VisitXiaoJie", Store.str(finish.get("Introduce")));
        Map<String, Object> person = store.find("Person", Store.str(plan.get("InputPersonID")));
        if (person != null) {
            row.put("DepName", person.get("CdepName"));
            row.put("PersonName", person.get("Cempname"));
        }
        List<Map<String, Object>> photos = new ArrayList<>();
        for (int i = 0; i < PHOTO_TYPES.length; i++) {
            if (!Store.str(finish.get("Photo" + i)).isEmpty()) {
                Map<String, Object> photo = new LinkedHashMap<>();
                photo.put("Photos", finish.get("Photo" + i));
                photo.put("Type", PHOTO_TYPES[i]);
                photos.add(photo);
            }
        }
        row.put("photo", photos);
        return Reply.ok(row, "");
    }

    private static LocalDate date(Object value) {
        String text = Store.str(value);
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (RuntimeException e) {
            return null;
        }
    }


    /**
     * (SH)VisitFinishCountQuery(SH) {PersonID, SupDepID, DepID, YWPersonID, year, month}: three
     * rows, the week (Monday to Sunday, of today when it lies in the month, else of the month's
     * last day), the month and the year up to the month's end, counted from the plans by PlanDate:
     * TaskNum the planned visits (IsPlan 1), PlanNum all visits (planned and temporary), FinishNum
     * those saved with their summary, FinishLV FinishNum / PlanNum, TaskLC the km of the started
     * visits, FinishLC the km of the finished ones.
     */
    private static Object visitCount(Store store, String plans, String finishes, Map<String, String> params) {
        LocalDate first = LocalDate.of(Store.num(params.get("year"), LocalDate.now().getYear()),
                Store.num(params.get("month"), LocalDate.now().getMonthValue()), 1);
        LocalDate last = first.withDayOfMonth(first.lengthOfMonth());
        LocalDate today = LocalDate.now();
        LocalDate day = today.isBefore(first) || today.isAfter(last) ? last : today;
        LocalDate monday = day.with(DayOfWeek.MONDAY);
        LocalDate[][] periods = {{monday, monday.plusDays(6)}, {first, last}, {first.withDayOfYear(1), last}};
        Set<String> persons = store.persons(params);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < periods.length; i++) {
            int task = 0, all = 0, finished = 0;
            double taskKm = 0, finishKm = 0;
            for (Map<String, Object> plan : store.all(plans)) {
                LocalDate planDate = date(plan.get("PlanDate"));
                if (!persons.contains(Store.str(plan.get("InputPersonID"))) || planDate == null
                        || planDate.isBefore(periods[i][0]) || planDate.isAfter(periods[i][1])) {
                    continue;
                }
                Map<String, Object> finish = finishOf(store, finishes, plan);
                all++;
                task += Store.str(plan.get("IsPlan")).equals("1") ? 1 : 0;
                taskKm += finish == null ? 0 : Store.number(finish.get("LC"));
                if (state(finish) == 3) {
                    finished++;
                    finishKm += Store.number(finish.get("LC"));
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Type", String.valueOf(i + 1));
            row.put("TaskNum", String.valueOf(task));
            row.put("PlanNum", String.valueOf(all));
            row.put("FinishNum", String.valueOf(finished));
            row.put("FinishLV", (all == 0 ? 0 : Math.round(finished * 100.0 / all)) + "%");
            row.put("TaskLC", Store.whole(taskKm));
            row.put("FinishLC", Store.whole(finishKm));
            rows.add(row);
        }
        return Reply.ok(rows, "");
    }

    /**
     * SaleFinishCountQuery(SH) {PersonID, SupDepID, DepID, YWPersonID, year, month}: a row a
     * product type from the SaleFinish records of the people counted: PlanNum / PlanFNum the
     * month's plan and sales, PlanLJNum / PlanLJFNum those of January to the month, YearNum the
     * year's plan, TQNum the sales of the same month a year before.
     */
    private static Object saleCount(Store store, Map<String, String> params) {
        int year = Store.num(Store.str(params.get("year")), LocalDate.now().getYear());
        int month = Store.num(Store.str(params.get("month")), LocalDate.now().getMonthValue());
        Set<String> persons = store.persons(params);
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (Map<String, Object> sale : store.visible("SaleFinish", params)) {
            if (!persons.contains(Store.str(sale.get("PersonID")))) {
                continue;
            }
            int saleYear = Store.num(Store.str(sale.get("Year")), 0);
            int saleMonth = Store.num(Store.str(sale.get("Month")), 0);
            String type = Store.str(sale.get("ProductType"));
            if (!sums.containsKey(type)) {
                sums.put(type, new double[6]);
            }
            double[] sum = sums.get(type);
            double plan = Store.number(sale.get("PlanNum"));
            double done = Store.number(sale.get("FinishNum"));
            if (saleYear == year) {
                sum[4] += plan;
                if (saleMonth == month) {
                    sum[0] += plan;
                    sum[1] += done;
                }
                if (saleMonth <= month) {
                    sum[2] += plan;
                    sum[3] += done;
                }
            } else if (saleYear == year - 1 && saleMonth == month) {
                sum[5] += done;
            }
        }
        String[] keys = {"PlanNum", "PlanFNum", "PlanLJNum", "PlanLJFNum", "YearNum", "TQNum"};
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> sum : sums.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ProductType", sum.getKey());
            for (int i = 0; i < keys.length; i++) {
                row.put(keys[i], Store.whole(sum.getValue()[i]));
            }
            rows.add(row);
        }
        return Reply.ok(rows, rows.isEmpty() ? "暂无数据" : "");
    }

    /**
     * (SH)MsgBackQuery {PersonID, msgtype ("" = all), state (-1 = all, else IsFinished), paging}:
     * the feedback of the poster's company.
     */
    private static Object msgList(Store store, String msgs, Map<String, String> params) {
        String type = Store.str(params.get("msgtype"));
        String state = Store.str(params.get("state"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> msg : store.visible(msgs, params)) {
            if ((type.isEmpty() || type.equals(msg.get("MsgType")))
                    && (state.isEmpty() || state.equals("-1") || state.equals(Store.str(msg.get("IsFinished"))))) {
                list.add(msg);
            }
        }
        return list(list, params);
    }

    /**
     * (SH)MsgBackAddOrModi {InputPersonID, Isyscode, CreatDate, CusClass, CusID, CusName, MsgType,
     * Msg_, IsFinished, Photo0..3}: kept with the text as Msg, the poster's centre and the
     * customer's contact.
     */
    private static Object msgAdd(Store store, String msgs, Map<String, String> params) {
        Map<String, String> record = new LinkedHashMap<>(params);
        record.put("Msg", Store.str(record.remove("Msg_")));
        Map<String, Object> person = store.find("Person", Store.str(params.get("InputPersonID")));
        if (person != null) {
            record.put("depName", Store.str(person.get("CdepName")));
            record.put("CDepName", Store.str(person.get("CdepName")));
        }
        Map<String, Object> customer = customer(store, params);
        if (customer != null) {
            record.put("OperationMan", Store.str(customer.get("OperationMan")));
            record.put("OperationPhone", Store.str(customer.get("OperationPhone")));
        }
        return Reply.saved(store.save(msgs, record));
    }

    /**
     * (SH)MsgBackModi (accept: from state 0, JJDate and MsgAnswer) and (SH)MsgWCModi (complete:
     * from state 1, the posted JJDate and MsgAnswer kept as SJDate and MsgMemo) {PersonID,
     * Isyscode, MsgAnswer, JJDate}: the feedback moves one state on.
     */
    private static Object msgState(Store store, String msgs, Map<String, String> params, int from,
                                   String dateKey, String textKey, String done) {
        Map<String, Object> msg = store.find(msgs, Store.str(params.get("Isyscode")));
        if (msg == null) {
            return Reply.fail("反馈不存在");
        }
        if (Store.num(Store.str(msg.get("IsFinished")), 0) != from) {
            return Reply.fail(from == 0 ? "该反馈已处理" : "该反馈未处理或已完成");
        }
        msg.put(dateKey, Store.str(params.get("JJDate")));
        msg.put(textKey, Store.str(params.get("MsgAnswer")));
        msg.put("IsFinished", String.valueOf(from + 1));
        return Reply.ok(null, done);
    }
}
