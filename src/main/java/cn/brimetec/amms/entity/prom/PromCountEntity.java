/*
 * Groups two lists of plan-versus-completion counts, one per month and one for the overall total,
 * each row keyed by Type. The two nested row classes have the same three String fields. They are
 * still separate types, so a monthly row cannot be put into the total list or the other way round.
 * Both lists are stored and returned by reference without copying.
 */
package cn.brimetec.amms.entity.prom;

import java.util.List;

public class PromCountEntity {
    //月计划数据
    private List<MonthEntity> Month;
    //总计划数据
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
     * The class is static, so rows can be created without an instance of the outer class.
     */
    public static class TatolEntity {
        //Porject TypeLV1 Namer
        private String Type;
        //策划总数
        private String PlanTatol;
        //完成总数
        private String FinishTatol;

        public void setType(String Type) {
            this.Type = Type;
        }

        /**
         * PlanTatol and FinishTatol are independent Strings, and no rate or difference is derived
         * from them.
         */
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

    /**
     * The shape matches TatolEntity field for field. A change made to one class does not carry
     * over to the other.
     */
    public static class MonthEntity {
        //Porject TypeLV1 Namer
        private String Type;
        //计划数量
        private String PlanTatol;
        //完成数量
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
