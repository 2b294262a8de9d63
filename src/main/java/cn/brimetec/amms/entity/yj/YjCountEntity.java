/*
 * Two lists of count records, each record carrying PlanNum, TatolNum and Type as strings.
 * MonthEntity and TatolEntity have identical fields and accessors but stay separate types, so one
 * list cannot be assigned to the other. Any numeric counts arrive as text and are left for callers
 * to parse.
 */
package cn.brimetec.amms.entity.yj;

import java.util.List;

public class YjCountEntity {

    /**
     * Stays null until setMonth is called. The setter stores the caller's list itself rather than
     * a copy, so later changes to that list show through getMonth.
     */
    private List<MonthEntity> Month;

    /**
     * Same rules as Month: null until set, and the reference is shared with the caller.
     */
    private List<TatolEntity> Tatol;

    public void setMonth(List<MonthEntity> Month) {
        this.Month = Month;
    }

    public void setTatol(List<TatolEntity> Tatol) {
        this.Tatol = Tatol;
    }

    public List<MonthEntity> getMonth() {
        return Month;
    }

    public List<TatolEntity> getTatol() {
        return Tatol;
    }

    /**
     * No parsing or validation happens here; every field is null until its setter runs.
     */
    public static class MonthEntity {
        private String PlanNum;
        private String TatolNum;
        private String Type;

        public void setPlanNum(String PlanNum) {
            this.PlanNum = PlanNum;
        }

        public void setTatolNum(String TatolNum) {
            this.TatolNum = TatolNum;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getPlanNum() {
            return PlanNum;
        }

        public String getTatolNum() {
            return TatolNum;
        }

        public String getType() {
            return Type;
        }
    }

    /**
     * Field-for-field the same shape as MonthEntity; it is kept as its own type for the Tatol
     * list.
     */
    public static class TatolEntity {
        private String PlanNum;
        private String TatolNum;
        private String Type;

        public void setPlanNum(String PlanNum) {
            this.PlanNum = PlanNum;
        }

        public void setTatolNum(String TatolNum) {
            this.TatolNum = TatolNum;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getPlanNum() {
            return PlanNum;
        }

        public String getTatolNum() {
            return TatolNum;
        }

        public String getType() {
            return Type;
        }
    }
}
