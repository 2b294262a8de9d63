/*
 * Holds training counts (a planned total, a finished total and a finish rate) as strings. The rate
 * is not derived from the two totals here, so the getter returns whatever the setter received, or
 * null if it was never set.
 */
package cn.brimetec.ammssh.entity.train;

public class TrainCountEntity {
    private String TaskTatol;                   //计划总数

    private String FinishTatol;                 //完成总数

    private String FinishLV;                    //完成率

    public void setTaskTatol(String taskTatol) {
        TaskTatol = taskTatol;
    }

    public void setFinishTatol(String finishTatol) {
        FinishTatol = finishTatol;
    }

    public void setFinishLV(String finishLV) {
        FinishLV = finishLV;
    }

    public String getTaskTatol() {
        return TaskTatol;
    }

    public String getFinishTatol() {
        return FinishTatol;
    }

    public String getFinishLV() {
        return FinishLV;
    }
}
