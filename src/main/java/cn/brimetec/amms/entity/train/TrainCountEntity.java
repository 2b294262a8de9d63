/*
 * Holds three training statistics as plain strings: the monthly planned count, the cumulative
 * completed count and the attendance rate. No arithmetic, rounding or formatting happens here.
 */
package cn.brimetec.amms.entity.train;

/**
 * 培训统计实体类
 */
public class TrainCountEntity {
    // 本月计划培训
    private String TaskTatol;
    public void setTaskTatol(String TaskTatol) {
        this.TaskTatol = TaskTatol;
    }
    public String getTaskTatol() {
        return TaskTatol;
    }

    // 累计完成有效安全培训
    private String FinishTatol;
    public void setFinishTatol(String FinishTatol) {
        this.FinishTatol = FinishTatol;
    }
    public String getFinishTatol() {
        return FinishTatol;
    }

    // 安全培训参加率
    private String FinishLV;
    /**
     * The rate is stored as received; nothing ties it to the two totals above or recomputes it
     * from them.
     */
    public void setFinishLV(String FinishLV) {
        this.FinishLV = FinishLV;
    }
    public String getFinishLV() {
        return FinishLV;
    }
}
