/*
 * Table of menu entries, each tying a fragment class to an icon resource. Permissions.getMenuInfo
 * finds an entry by building "A_" plus the numeric function code, so the constant names are the
 * lookup keys: renaming one makes its code fall back to A_DETAUT. Four-digit codes open
 * SecondMenuFragment as a group, and the six-digit codes that share their first four digits open
 * concrete screens. Entries whose class is null have no screen class to create.
 */
package cn.brimetec.amms.entity;

import cn.brimetec.amms.R;
import cn.brimetec.amms.ui.analyze.CpjgFragment;
import cn.brimetec.amms.ui.analyze.CxfxFragment;
import cn.brimetec.amms.ui.analyze.KhjgFragment;
import cn.brimetec.amms.ui.analyze.WljgFragment;
import cn.brimetec.amms.ui.analyze.WlkfFragment;
import cn.brimetec.amms.ui.analyze.XptgFragment;
import cn.brimetec.amms.ui.analyze.XsyjFragment;
import cn.brimetec.amms.ui.analyze.ZdxxFragment;
import cn.brimetec.amms.ui.customer.CusExploitFragment;
import cn.brimetec.amms.ui.customer.CusExploitedFragment;
import cn.brimetec.amms.ui.customer.CusInfoChangeFragment;
import cn.brimetec.amms.ui.customer.MyCusFragment;
import cn.brimetec.amms.ui.form.FormFinshListFragment;
import cn.brimetec.amms.ui.form.FormPlanListFragment;
import cn.brimetec.amms.ui.form.GoodsFinishListFragment;
import cn.brimetec.amms.ui.form.GoodsPlanListFragment;
import cn.brimetec.amms.ui.form.ShopFormReachFragment;
import cn.brimetec.amms.ui.form.ShopGoodsReachFragment;
import cn.brimetec.amms.ui.jp.JpHdListFragment;
import cn.brimetec.amms.ui.jp.JpInfoListFragment;
import cn.brimetec.amms.ui.office.SecondMenuFragment;
import cn.brimetec.amms.ui.order.OrderCountCusFragment;
import cn.brimetec.amms.ui.order.OrderListFragment;
import cn.brimetec.amms.ui.promotion.PromCountFragment;
import cn.brimetec.amms.ui.promotion.PromFinishListFragment;
import cn.brimetec.amms.ui.promotion.PromPlanListFragment;
import cn.brimetec.amms.ui.sell.SellCountShopFragment;
import cn.brimetec.amms.ui.sell.SellTotalListFragment;
import cn.brimetec.amms.ui.sh.ShFeedbackFragment;
import cn.brimetec.amms.ui.sh.ShVisitPlanAddFragment;
import cn.brimetec.amms.ui.sh.ShVisitPlanFragment;
import cn.brimetec.amms.ui.sh.ShVisitReachFragment;
import cn.brimetec.amms.ui.shop.MyShopFragment;
import cn.brimetec.amms.ui.shop.ShopExploitFragment;
import cn.brimetec.amms.ui.shop.ShopExploitedFragment;
import cn.brimetec.amms.ui.shop.ShopInfoChanListFragment;
import cn.brimetec.amms.ui.train.BulletinListFragment;
import cn.brimetec.amms.ui.train.TrainCountFragment;
import cn.brimetec.amms.ui.train.TrainPlanListFragment;
import cn.brimetec.amms.ui.train.TrainRQListFragment;
import cn.brimetec.amms.ui.work.FeedbackFragment;
import cn.brimetec.amms.ui.work.SaleReachFragment;
import cn.brimetec.amms.ui.work.VisitAddFragment;
import cn.brimetec.amms.ui.work.VisitPlanFragment;
import cn.brimetec.amms.ui.work.VisitReachFragment;
import cn.brimetec.amms.ui.yj.YjCountFragment;
import cn.brimetec.amms.ui.yj.YjFinishListFragment;
import cn.brimetec.amms.ui.yj.YjPlanListFragment;

public enum MenuInfoEntity {


    /**
     * Group entry: SecondMenuFragment with a drawable icon, followed by the six-digit codes that
     * start with 8801, which use mipmap icons.
     */
    A_8801(SecondMenuFragment.class,R.drawable.ic_main_work),
    /**
     * These five are written fully qualified but name the same classes as the imports, so either
     * form resolves the same way.
     */
    A_880101(cn.brimetec.amms.ui.work.SaleReachFragment.class,R.mipmap.ic_work_sell_reach),
    A_880102(cn.brimetec.amms.ui.work.VisitAddFragment.class,R.mipmap.ic_work_add),
    A_880103(cn.brimetec.amms.ui.work.VisitPlanFragment.class,R.mipmap.ic_work_day),
    A_880104(cn.brimetec.amms.ui.work.FeedbackFragment.class,R.mipmap.ic_work_feedback),
    A_880105(cn.brimetec.amms.ui.work.VisitReachFragment.class,R.mipmap.ic_work_visit_reach),


    A_8802(SecondMenuFragment.class,R.drawable.ic_main_cus),
    A_880201(MyCusFragment.class,R.mipmap.ic_cus_mycus),
    A_880202(CusExploitFragment.class,R.mipmap.ic_cus_latent),
    A_880203(CusInfoChangeFragment.class,R.mipmap.ic_info_change),
    A_880204(CusExploitedFragment.class,R.mipmap.ic_explo_reach),

    A_8803(SecondMenuFragment.class,R.drawable.ic_main_order),
    A_880301(OrderListFragment.class,R.mipmap.ic_report),
    /**
     * Null class: code 880302 is recognised and gets an icon, but has no fragment class.
     */
    A_880302(null,R.mipmap.ic_order_rate),
    A_880303(OrderCountCusFragment.class,R.mipmap.ic_order01),

    A_8804(SecondMenuFragment.class,R.drawable.ic_main_analyze),
    A_880401(XsyjFragment.class,R.mipmap.ic_analyze1),
    A_880402(WlkfFragment.class,R.mipmap.ic_analyze2),
    A_880403(XptgFragment.class,R.mipmap.ic_analyze3),
    A_880404(ZdxxFragment.class,R.mipmap.ic_analyze4),
    A_880405(CxfxFragment.class,R.mipmap.ic_analyze5),
    A_880406(CpjgFragment.class,R.mipmap.ic_analyze6),
    A_880407(KhjgFragment.class,R.mipmap.ic_analyze7),
    A_880408(WljgFragment.class,R.mipmap.ic_analyze8),

    A_8805(SecondMenuFragment.class,R.drawable.ic_main_store),
    A_880501(MyShopFragment.class,R.mipmap.ic_store_my),
    A_880502(ShopExploitFragment.class,R.mipmap.ic_store_wait_explo),
    A_880503(ShopInfoChanListFragment.class,R.mipmap.ic_info_change),
    A_880504(ShopExploitedFragment.class,R.mipmap.ic_explo_reach),

    A_8806(SecondMenuFragment.class,R.drawable.ic_main_imagery),
    A_880601(FormPlanListFragment.class,R.mipmap.ic_imagery01),
    A_880602(FormFinshListFragment.class,R.mipmap.ic_form_finsh),
    A_880603(GoodsPlanListFragment.class,R.mipmap.ic_imagery02),
    A_880604(GoodsFinishListFragment.class,R.mipmap.ic_goods_finish),
    A_880605(ShopFormReachFragment.class,R.mipmap.ic_imagery03),
    /**
     * Shares its icon with A_880605, so the icon alone does not tell these two entries apart.
     */
    A_880606(ShopGoodsReachFragment.class,R.mipmap.ic_imagery03),

    A_8807(SecondMenuFragment.class,R.drawable.ic_main_spe),
    A_880701(YjPlanListFragment.class,R.mipmap.ic_train_product),
    A_880702(YjFinishListFragment.class,R.mipmap.ic_train_product),
    A_880703(YjCountFragment.class,R.mipmap.ic_stat),

    A_8808(SecondMenuFragment.class,R.drawable.ic_main_pro),
    A_880801(PromPlanListFragment.class,R.mipmap.ic_pro_activity),
    A_880802(PromFinishListFragment.class,R.mipmap.ic_prom_do),
    A_880803(PromCountFragment.class,R.mipmap.ic_stat),

    A_8809(SecondMenuFragment.class,R.drawable.ic_main_sell),
    A_880901(SellTotalListFragment.class,R.mipmap.ic_pro_activity),
    /**
     * Null class like A_880302: code 880902 resolves here, not to A_DETAUT, yet has no fragment
     * class.
     */
    A_880902(null,R.mipmap.ic_prom_do),
    A_880903(SellCountShopFragment.class,R.mipmap.ic_stat),

    A_8810(SecondMenuFragment.class,R.drawable.ic_main_comp),
    A_881001(JpInfoListFragment.class,R.mipmap.ic_comp_info),
    A_881002(JpHdListFragment.class,R.mipmap.ic_comp_prom),

    A_8811(SecondMenuFragment.class,R.drawable.ic_main_train),
    /**
     * Four entries open the same BulletinListFragment and differ only by icon, so the class alone
     * cannot tell them apart; only the constant or its code can.
     */
    A_881101(BulletinListFragment.class,R.mipmap.ic_train_product),
    A_881102(BulletinListFragment.class,R.mipmap.ic_train_market),
    A_881103(BulletinListFragment.class,R.mipmap.ic_train_sell),
    A_881104(BulletinListFragment.class,R.mipmap.ic_train_finance),
    A_881105(TrainPlanListFragment.class,R.mipmap.ic_train01),
    A_881106(TrainRQListFragment.class,R.mipmap.ic_train02),
    A_881107(TrainCountFragment.class,R.mipmap.ic_train_reach),

    /**
     * This group has no A_881201, so a permission with code 881201 resolves to A_DETAUT instead.
     */
    A_8812(SecondMenuFragment.class,R.drawable.ic_main_after_sales),
    A_881202(ShVisitPlanAddFragment.class,R.mipmap.ic_work_add),
    A_881203(ShVisitPlanFragment.class,R.mipmap.ic_work_day),
    A_881204(ShFeedbackFragment.class,R.mipmap.ic_work_feedback),
    A_881205(ShVisitReachFragment.class,R.mipmap.ic_work_visit_reach),

    /**
     * Fallback that Permissions.getMenuInfo returns for any code with no matching constant; it has
     * an icon but no fragment class.
     */
    A_DETAUT(null,R.mipmap.ic_analyze5);


    /**
     * Enum constructors are implicitly private; each constant stores its class and icon once, when
     * the enum is loaded.
     */
    private MenuInfoEntity(Class cls, int imgId) {
        this.cls = cls;
        this.image = imgId;
    }

    public Class getCls() {
        return cls;
    }

    /**
     * Each constant is a single shared instance, so changing its class here changes it for every
     * later lookup of that code for the rest of the process.
     */
    public void setCls(Class cls) {
        this.cls = cls;
    }

    public int getImage() {
        return image;
    }

    /**
     * Same sharing as setCls: a new icon id is seen by every holder of this constant.
     */
    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Raw Class, not bounded to fragments, so setCls accepts any class and the constructor takes
     * null.
     */
    private Class cls;
    private int image;


    /**
     * Shared with Permissions, which prepends it to CFuncCode for both this enum and the
     * cn.brimetec.ammssh menu enum.
     */
    public static final String PREFIX = "A_";
    /**
     * Public and not final; it starts as SecondMenuFragment on every constant, independent of the
     * cls each constant was built with.
     */
    public Class MyCladd = SecondMenuFragment.class;


}
