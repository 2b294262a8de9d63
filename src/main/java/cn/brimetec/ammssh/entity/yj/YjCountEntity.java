/*
 * Holds two lists of count rows, one under Month and one under Tatol, where each row carries plan,
 * total and type values as plain strings. The two nested row classes have the same three fields
 * and the same accessors, and every setter stores its argument unchanged. Neither list is created
 * here, so both getters return null until the matching setter has run.
 */
package cn.brimetec.ammssh.entity.yj;

import java.util.List;

public class YjCountEntity {

    /**
     * The list is kept by reference, so later changes a caller makes to the same list show through
     * getMonth.
     */
    private List<MonthEntity> Month;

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
     * Numeric-sounding values such as PlanNum and TatolNum stay text here, so any sum or
     * comparison must parse them first.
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
}
