/*
 * Groups three lists under the generic names table0, table1 and table2: the first two hold
 * FormFinishStateEntity rows and the third FormCoverEntity rows. Setters keep the list reference
 * passed in and getters return that same reference, so each list is null until set.
 */
package cn.brimetec.ammssh.entity.form;

import java.util.List;

public class ShopFormReachEntity {
    private List<FormFinishStateEntity> table0;
    private List<FormFinishStateEntity> table1;
    private List<FormCoverEntity> table2;

    public List<FormFinishStateEntity> getTable0() {
        return table0;
    }

    public void setTable0(List<FormFinishStateEntity> table0) {
        this.table0 = table0;
    }

    public List<FormFinishStateEntity> getTable1() {
        return table1;
    }

    public void setTable1(List<FormFinishStateEntity> table1) {
        this.table1 = table1;
    }

    public List<FormCoverEntity> getTable2() {
        return table2;
    }

    public void setTable2(List<FormCoverEntity> table2) {
        this.table2 = table2;
    }
}
