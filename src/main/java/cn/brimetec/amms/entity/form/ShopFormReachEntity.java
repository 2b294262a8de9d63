/*
 * Bundles three lists, table0 and table1 of FormFinishStateEntity and table2 of FormCoverEntity,
 * storing each list reference as given without copying.
 */
package cn.brimetec.amms.entity.form;

import java.util.List;

public class ShopFormReachEntity {
    private List<FormFinishStateEntity> table0;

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

    /**
     * table1 has the same element type as table0, so only which field holds a list tells the two
     * apart; both stay null until set.
     */
    private List<FormFinishStateEntity> table1;
    private List<FormCoverEntity> table2;
}
