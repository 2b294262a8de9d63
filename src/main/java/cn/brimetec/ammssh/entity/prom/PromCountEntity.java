/*
 * Holds two lists of count rows, one for months and one for totals, which the object only stores
 * and hands back through plain getters and setters. Both inner row types carry the same three
 * string fields: a type, a planned figure and a finished figure. Code that fills either list sets
 * the same values, and nothing here checks, sums or converts them.
 */
package cn.brimetec.ammssh.entity.prom;

import java.util.List;

public class PromCountEntity {
    /**
     * Null until setMonth is called; the getter returns the same list reference that was set, so
     * later changes to that list show through.
     */
    private List<MonthEntity> Month;

    private List<TatolEntity> Tatol;


    /**
     * Has the same fields as MonthEntity, kept as strings, so any arithmetic on the plan and
     * finish figures needs parsing by the caller.
     */
    public static class TatolEntity{
        private String Type;
        private String PlanTatol;
        private String FinishTatol;

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setPlanTatol(String PlanTatol) {
            this.PlanTatol = PlanTatol;
        }

        public void setFinishTatol(String FinishTatol) {
            this.FinishTatol = FinishTatol;
        }

        public String getType() {
            return Type;
        }

        public String getPlanTatol() {
            return PlanTatol;
        }

        public String getFinishTatol() {
            return FinishTatol;
        }
    }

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

    public static class MonthEntity {
        private String Type;
        private String PlanTatol;
        private String FinishTatol;

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setPlanTatol(String PlanTatol) {
            this.PlanTatol = PlanTatol;
        }

        public void setFinishTatol(String FinishTatol) {
            this.FinishTatol = FinishTatol;
        }

        public String getType() {
            return Type;
        }

        public String getPlanTatol() {
            return PlanTatol;
        }

        public String getFinishTatol() {
            return FinishTatol;
        }
    }
}
