/*
 * Holds the client's web service endpoint paths and two helpers that turn them into full URLs.
 * Most constants are either a bare "Service.asmx" name or a "Service.asmx/Operation" fragment, the
 * path form of an ASP.NET web service, and are passed to getPath, which puts the host and
 * BAES_PATH in front. The "/appweb/" entries begin with a slash and are passed to getUrl, which
 * joins them straight to the host. Both helpers ask ShareData for the host on every call and use
 * HOST when it returns null, so a newly stored host applies to the next URL built. The only
 * mutable state here is BAES_PATH, which getPath reads each time.
 */
package cn.brimetec.amms.config;

/**
 * Every member is static, so callers use the constants and both helpers without creating an
 * instance.
 */
public class HttpPath {

    /**
     * Fallback scheme, host and port, written without a trailing slash because both helpers append
     * something that starts with a slash; it is used only when ShareData.getHost() returns null.
     */
    public static final String HOST = "http://203.0.113.10:9080";

    /**
     * This field is not final, so assigning it changes the prefix of every URL that getPath builds
     * afterwards. It starts and ends with a slash so that host + BAES_PATH + action needs no
     * separator; for example, "ZDCusInfoWS.asmx/CusInfoQuery" becomes host +
     * "/WebZDWS/ZDCusInfoWS.asmx/CusInfoQuery". getUrl never reads it.
     */
    public static String BAES_PATH = "/WebZDWS/";

    // ACTION
    // 登录登记
    public static final String ZD_LOGIN_INFO_WS = "ZDLoginInfoWS.asmx/LoginQueryAllNew";

    // 客户信息 ZDCusInfoWS.asmx
    public static final String ZD_CUS_INFO_WS = "ZDCusInfoWS.asmx";
    // 客户列表加载
    public static final String ZD_CUSINFO_WS = "ZDCusInfoWS.asmx/CusInfoQuery";
    // 我的客户
    public static final String CUS_INFO_QUERY = "ZDCusInfoWS.asmx/CusInfoQuery";
    // 客户详情
    public static final String CUS_INFO_DETAIL_QUERY = "ZDCusInfoWS.asmx/CusInfoDetailQuery";
    /**
     * ZD_CUSINFO_WS and CUS_INFO_QUERY above hold identical text, so either one builds the same
     * URL; the text before the slash names the service file and the text after it names the
     * operation.
     */
    public static final String CUS_SHOP_INFO_QUERY = "ZDCusInfoWS.asmx/CusShopInfoQuery";

    /**
     * Unlike the entries around it, this value starts with a slash; neither helper adds or removes
     * slashes, and each appends the value exactly as written.
     */
    public static final String AY_CUS_SELL_INFO_REPORT = "/ZDReportWS.asmx/CusSellInfoReport";
    // 拜访详情
    public static final String CUS_VISIT_FINISH_DETAIL_QUERY = "ZDCusVisitFinishInfoWS.asmx/CusVisitFinishDetailQuery";
    // 签到 ZDCusVisitFinishInfoWS.asmx
    public static final String CUS_VISIT_FINISH_ADD_OR_MODI = "ZDCusVisitFinishInfoWS.asmx/CusVisitFinishAddOrModiNew";

    /**
     * A bare service name has no operation part, so getPath on it yields the URL of the .asmx file
     * itself; the three plan operations below sit on the same file.
     */
    public static final String ZD_CUS_SELL_IN_PLAN_WS = "ZDCusSellInPlanWS.asmx";
    // 拜访终端
    public static final String CUS_SELL_IN_PLAN_QUERY = "ZDCusSellInPlanWS.asmx/CusSellInPlanQuery";

    // 终端任务总数
    public static final String CUS_SELL_IN_PLAN_COUNT_QUERY = "ZDCusSellInPlanWS.asmx/CusSellInPlanCountQuery";
    // 更新终端任务
    public static final String CUS_SELL_IN_PLAN_ADD_OR_MODI = "ZDCusSellInPlanWS.asmx/CusSellInPlanAddOrModi";
    // 终端详情
    public static final String CUS_SELL_IN_PLAN_DETAIL_QUERY = "ZDCusSellInPlanWS.asmx/CusSellInPlanDetailQuery";
    // 删除某一个终端任务
    public static final String CUS_SELL_IN_PLAN_DELETE = "ZDCusSellInPlanWS.asmx/CusSellInPlanDelete";

    // 我的客户更新
    public static final String CUS_BASE_DATA_MODI = "ZDCusInfoWS.asmx/CusBaseDataModi";
    // 修改客户全部基本资料
    public static final String CUS_BASE_DATA_ALL_MODI = "ZDCusInfoWS.asmx/CusBaseDataAllModi";
    // 客户详情(用于修改)
    public static final String CUS_DETAIL_FOR_MODI_QUERY = "ZDCusInfoWS.asmx/CusDetailForModiQuery";

    // 客户替换
    public static final String CUS_REPLACE = "ZDCusInfoWS.asmx/CusReplace";
    // 新品上货计划 新增/修改
    public static final String SHOP_FORM_PLAN_INFO_ADD_OR_MODI = "ZDShopFormInfoWS.asmx/ShopFormPlanInfoAddOrModi";

    // 反馈
    public static final String FEEDBACK = "ZDMsgBackInfoWS.asmx";
    // 发送反馈信息
    public static final String MSG_BACK_ADD_OR_MODI = "ZDMsgBackInfoWS.asmx/MsgBackAddOrModi";
    // 反馈详情
    public static final String MSG_BACK_DETAIL_QUERY = "ZDMsgBackInfoWS.asmx/MsgBackDetailQuery";

    // 反馈列表
    public static final String MSG_BACK_QUERY = "ZDMsgBackInfoWS.asmx/MsgBackQuery";

    // 反馈修改
    public static final String MSG_BACK_MODI = "ZDMsgBackInfoWS.asmx/MsgBackModi";

    /**
     * This is another operation on the same feedback service as the four entries above.
     */
    public static final String MSG_WC_MODI = "ZDMsgBackInfoWS.asmx/MsgWCModi";

    // 报表分析
    public static final String ZD_REPORT_WS = "/ZDReportWS.asmx";
    /**
     * The report entries from here to ANA_SHOP_XY_INFO_REPORT share the leading slash of
     * ZD_REPORT_WS, and whichever helper receives them appends them unchanged.
     */
    public static final String ANA_SHOP_CX_INFO_REPORT = "/ZDReportWS.asmx/ShopCXInfoReport";
    public static final String ANA_SHOP_JG_INFO_REPORT = "/ZDReportWS.asmx/ShopJGInfoReport";

    public static final String ANA_CUS_JG_INFO_REPORT = "/ZDReportWS.asmx/CusJGInfoReport";
    public static final String ANA_SHOP_PRODUCT_INFO_REPORT = "/ZDReportWS.asmx/ShopProductInfoReport";
    public static final String ANA_SHOP_NEW_YJ_INFO_REPORT = "/ZDReportWS.asmx/ShopNewYJInfoReport";
    public static final String ANA_SHOP_CREATE_INFO_REPORT = "/ZDReportWS.asmx/ShopCreateInfoReport";
    public static final String ANA_SHOP_XY_INFO_REPORT = "/ZDReportWS.asmx/ShopXYInfoReport";

    // 新增客户
    public static final String CUS_TO_INFO_ADD_OR_MODI = "ZDCusInfoWS.asmx/CusToInfoAddOrModi";
    // 客户 任务总数
    public static final String CUS_TO_FINISH_COUNT_QUERY = "ZDCusInfoWS.asmx/CusToFinishCountQuery";
    // 客户 任务详情
    public static final String CUS_TO_INFO_DETAIL_QUERY = "ZDCusInfoWS.asmx/CusToInfoDetailQuery";
    // 删除上报的客户
    public static final String CUS_TO_INFO_DELETE = "ZDCusInfoWS.asmx/CusToInfoDelete";
    // 上报客户列表
    public static final String CUS_TO_INFO_QUERY = "ZDCusInfoWS.asmx/CusToInfoQuery";

    // 日拜访---------------------------------------------------------
    public static final String VISIT = "ZDCusVisitPlanInfoWS.asmx";
    /**
     * This queries plans on the service that VISIT names; the add, detail and delete operations
     * that follow use the same file.
     */
    public static final String CUS_VISIT_PLAN_QUERY = "ZDCusVisitPlanInfoWS.asmx/CusVisitPlanQuery";
    // 添加、修改拜访计划
    public static final String CUS_VISIT_PLAN_ADD_OR_MODI = "ZDCusVisitPlanInfoWS.asmx/CusVisitPlanAddOrModi";
    // 拜访计划详情
    public static final String CUS_VISIT_PLAN_DETAIL_QUERY = "ZDCusVisitPlanInfoWS.asmx/CusVisitPlanDetailQuery";
    /**
     * Together with the three entries above, this completes the query, add, detail and delete set
     * for the ZDCusVisitPlanInfoWS service.
     */
    public static final String CUS_VISIT_PLAN_DELETE = "ZDCusVisitPlanInfoWS.asmx/CusVisitPlanDelete";
    // 拜访完成统计
    public static final String VISIT_FINISH_COUNT = "ZDCusVisitFinishCountWS.asmx";

    /**
     * SALE_FINISH_COUNT_QUERY in the statistics group below uses this same service file.
     */
    public static final String VISIT_FINISH_COUNT_QUERY = "ZDCusVisitFinishCountWS.asmx/VisitFinishCountQuery";

    // 拜访信息
    public static final String VISIT_INFO = "ZDCusVisitFinishInfoWS.asmx";

    /**
     * This lives on the ZDProductDetaiInfolWS service, the same file as ZD_PRODUCT_DETAI_INFO_LWS
     * and PRODUCT_DETAIL_QUERY further down; the service name goes into the URL verbatim, so its
     * spelling is kept exactly as written.
     */
    public static final String SAO_MA_QUERY = "ZDProductDetaiInfolWS.asmx/SaoMaQuery";

    // 城镇信息 获取镇
    public static final String CITY_INFO_TOWNS_QUERY = "ZDCityInfoWS.asmx/CityInfoTownsQuery";
    // 城镇信息 获取市
    public static final String CITY_INFO_CITY_QUERY = "ZDCityInfoWS.asmx/CityInfoCityQuery";
    // 城镇信息 获取省
    public static final String CITY_INFO_PROVINCE_QUERY = "ZDCityInfoWS.asmx/CityInfoProvinceQuery";
    // 城镇信息 获取乡
    public static final String CITY_INFO_COUNTRY_QUERY = "ZDCityInfoWS.asmx/CityInfoCountryQuery";
    // 城镇信息
    public static final String ZD_CITY_INFO_WS = "ZDCityInfoWS.asmx";
    /**
     * The province, city, town and country queries above are separate operations on this same
     * ZDCityInfoWS service.
     */
    public static final String CITY_INFO_QUERY = "ZDCityInfoWS.asmx/CityInfoQuery";

    // 竞品信息
    public static final String JP_PRODUCT_INFO_QUERY = "ZDJPInfoWS.asmx/JPProductInfoQuery";
    public static final String RIVALS_INFO_QUERY = "ZDJPInfoWS.asmx/RivalsInfoQuery";
    public static final String JP_PRODUCT_INFO_DETAIL_QUERY = "ZDJPInfoWS.asmx/JPProductInfoDetailQuery";
    public static final String JP_PRODUCT_INFO_ADD_OR_MODI = "ZDJPInfoWS.asmx/JPProductInfoAddOrModi";
    public static final String JP_PRODUCT_INFO_DELETE = "ZDJPInfoWS.asmx/JPProductInfoDelete";
    public static final String JP_PRODUCT_HD_INFO_QUERY = "ZDJPInfoWS.asmx/JPProductHDInfoQuery";
    public static final String JP_PRODUCT_HD_INFO_DETAIL_QUERY = "ZDJPInfoWS.asmx/JPProductHDInfoDetailQuery";
    public static final String JP_PRODUCT_HD_INFO_ADD_OR_MODI = "ZDJPInfoWS.asmx/JPProductHDInfoAddOrModi";
    public static final String JP_PRODUCT_HD_INFO_DELETE = "ZDJPInfoWS.asmx/JPProductHDInfoDelete";
    /**
     * This is the bare name of the service that all nine operation entries above sit on.
     */
    public static final String ZD_JP_INFO_WS = "ZDJPInfoWS.asmx";

    // 常规统计
    public static final String SHOP_YJ_FINISH_COUNT_QUERY = "ZDYJInfoWS.asmx/ShopYJFinishCountQuery";
    /**
     * This uses the same service file as VISIT_FINISH_COUNT rather than a shop service.
     */
    public static final String SALE_FINISH_COUNT_QUERY = "ZDCusVisitFinishCountWS.asmx/SaleFinishCountQuery";
    public static final String SHOP_SELL_INFO_COUNT_QUERY = "ZDShopSellInfoWS.asmx/ShopSellInfoCountQuery";
    public static final String SHOP_FORM_GOODS_FINISH_COUNT_QUERY = "ZDShopFormInfoWS.asmx/ShopFormFinishGoodsCountQuery";
    public static final String SHOP_SALE_FINISH_COUNT_QUERY = "ZDShopSaleInfoWS.asmx/ShopSaleFinishCountQuery";
    public static final String SH_VISIT_FINISH_COUNT_QUERY = "ZDSHCusVisitFinishInfoWS.asmx/SHVisitFinishCountQuery";
    public static final String SHOP_FORM_FINISH_COUNT_QUERY = "ZDShopFormInfoWS.asmx/ShopFormFinishCountQuery";
    public static final String TRAIN_FINISH_COUNT_QUERY = "ZDTrainWS.asmx/TrainFinishCountQuery";
    /**
     * This points to the ShopToFinishCountQuery operation; the constant's name does not decide the
     * URL, its string does.
     */
    public static final String SHOP_FINISH_COUNT_QUERY = "ZDShopInfoWS.asmx/ShopToFinishCountQuery";

    /**
     * This adds or modifies finish records on the same service as SHOP_FORM_PLAN_INFO_ADD_OR_MODI.
     */
    public static final String SHOP_FORM_FINISH_INFO_ADD_OR_MODI = "ZDShopFormInfoWS.asmx/ShopFormFinishInfoAddOrModi";
    // 新增送货签收
    public static final String SHOP_SELL_INFO_ADD_OR_MODI = "ZDShopSellInfoWS.asmx/ShopSellInfoAddOrModi";

    public static final String ZD_PUBLIC_WS = "ZDPublicWS.asmx";

    public static final String ZD_SHOP_FORM_INFO_WS = "ZDShopFormInfoWS.asmx";

    public static final String SHOP_FORM_PLAN_INFO_QUERY = "ZDShopFormInfoWS.asmx/ShopFormPlanInfoQuery";

    // 新品上货详情
    public static final String SHOP_FORM_PLAN_INFO_DETAIL_QUERY = "ZDShopFormInfoWS.asmx/ShopFormPlanInfoDetailQuery";

    // 删除新品上货
    public static final String SHOP_FORM_PLAN_INFO_DELETE = "ZDShopFormInfoWS.asmx/ShopFormPlanInfoDelete";

    /**
     * The operation ends in "New", which the constant name leaves out; SHOP_SALE_FINISH_INFO_QUERY
     * and SHOP_FORM_GOODS_FINISH_QUERY follow the same pattern.
     */
    public static final String SHOP_FORM_FINISH_INFO_QUERY = "ZDShopFormInfoWS.asmx/ShopFormFinishInfoQueryNew";

    public static final String SHOP_FORM_FINISH_INFO_DETAIL_QUERY = "ZDShopFormInfoWS.asmx/ShopFormFinishInfoDetailQuery";
    public static final String SHOP_FORM_FINISH_INFO_DELETE = "ZDShopFormInfoWS.asmx/ShopFormFinishInfoDelete";

    /**
     * This is the bare name for the shop service; the query, near, add, detail, delete and modify
     * entries below all address ZDShopInfoWS.asmx.
     */
    public static final String ZD_SHOP_INFO_WS = "ZDShopInfoWS.asmx";

    public static final String SHOP_INFO_QUERY = "ZDShopInfoWS.asmx/ShopInfoQuery";

    // 查询最近店表
    public static final String SHOP_NEAR_QUERY = "ZDShopInfoWS.asmx/ShopNearQuery";

    // 新增店表
    public static final String SHOP_TO_INFO_ADD_OR_MODI = "ZDShopInfoWS.asmx/ShopToInfoAddOrModi";

    // 店表详情(用于修改)
    public static final String SHOP_DETAIL_FOR_MODI_QUERY = "ZDShopInfoWS.asmx/ShopDetailForModiQuery";

    // 店表上报列表
    public static final String SHOP_TO_INFO_QUERY = "ZDShopInfoWS.asmx/ShopToInfoQuery";

    /**
     * Unlike SHOP_TO_INFO_DETAIL_QUERY below, this calls ShopInfoDetailQuery, a different
     * operation on the same service.
     */
    public static final String SHOP_INFO_DETAIL_QUERY = "ZDShopInfoWS.asmx/ShopInfoDetailQuery";

    // 店表上报详情
    public static final String SHOP_TO_INFO_DETAIL_QUERY = "ZDShopInfoWS.asmx/ShopToInfoDetailQuery";

    /**
     * The next entry, SHOP_BASE_DATA_MODI, resolves to the ShopInfoDataAllModi operation, whose
     * name differs from the constant's.
     */
    public static final String SHOP_TO_INFO_DELETE = "ZDShopInfoWS.asmx/ShopToInfoDelete";

    // 编辑保存基本信息
    public static final String SHOP_BASE_DATA_MODI = "ZDShopInfoWS.asmx/ShopInfoDataAllModi";

    public static final String ZD_PRODUCT_DETAI_INFO_LWS = "ZDProductDetaiInfolWS.asmx";

    public static final String PRODUCT_DETAIL_QUERY = "ZDProductDetaiInfolWS.asmx/ProductDetailQuery";

    // 送货签收
    public static final String SHOP_SELL_INFO_QUERY = "ZDShopSellInfoWS.asmx/ShopSellInfoQuery";

    public static final String SHOP_SELL_INFO_DETAIL_QUERY = "ZDShopSellInfoWS.asmx/ShopSellInfoDetailQuery";

    /**
     * The list, detail, delete and total queries here, together with SHOP_SELL_INFO_ADD_OR_MODI
     * above, all use this service file.
     */
    public static final String ZD_SHOP_SELL_INFO_WS = "ZDShopSellInfoWS.asmx";

    public static final String SHOP_SELL_INFO_DELETE = "ZDShopSellInfoWS.asmx/ShopSellInfoDelete";

    public static final String SHOP_SELL_INFO_TOTAL_QUERY = "ZDShopSellInfoWS.asmx/ShopSellInfoTotalQuery";

    public static final String SHOP_SALE_PLAN_INFO_QUERY = "ZDShopSaleInfoWS.asmx/ShopSalePlanInfoQuery";

    // 促销计划详情
    public static final String SHOP_SALE_PLAN_INFO_DETAIL_QUERY = "ZDShopSaleInfoWS.asmx/ShopSalePlanInfoDetailQuery";

    /**
     * The plan and finish entries around this name all sit on ZDShopSaleInfoWS.asmx, and each has
     * its own query, detail, add-or-modify and delete operation.
     */
    public static final String ZD_SHOP_SALE_INFO_WS = "ZDShopSaleInfoWS.asmx";

    public static final String SHOP_SALE_PLAN_INFO_ADD_OR_MODI = "ZDShopSaleInfoWS.asmx/ShopSalePlanInfoAddOrModi";

    public static final String SHOP_SALE_PLAN_INFO_DELETE = "ZDShopSaleInfoWS.asmx/ShopSalePlanInfoDelete";

    public static final String SHOP_SALE_FINISH_INFO_QUERY = "ZDShopSaleInfoWS.asmx/ShopSaleFinishInfoQueryNew";

    public static final String SHOP_SALE_FINISH_INFO_DETAIL_QUERY = "ZDShopSaleInfoWS.asmx/ShopSaleFinishInfoDetailQuery";

    public static final String SHOP_SALE_FINISH_INFO_ADD_OR_MODI = "ZDShopSaleInfoWS.asmx/ShopSaleFinishInfoAddOrModi";

    public static final String SHOP_SALE_FINISH_INFO_DELETE = "ZDShopSaleInfoWS.asmx/ShopSaleFinishInfoDelete";

    /**
     * The goods plan and goods finish entries, including those further down, use the form service
     * rather than a separate goods service.
     */
    public static final String SHOP_FORM_GOODS_PLAN_QUERY = "ZDShopFormInfoWS.asmx/ShopFormGoodsPlanQuery";
    // 终端货架详情
    public static final String SHOP_FORM_GOODS_PLAN_DETAIL_QUERY = "ZDShopFormInfoWS.asmx/ShopFormGoodsPlanDetailQuery";

    public static final String ZD_TRAIN_WS = "ZDTrainWS.asmx";
    public static final String BULLETIN_ZLK_LIST_QUERY = "ZDTrainWS.asmx/BulletinZLKListQuery";

    public static final String TRAIN_PLAN_LIST_QUERY = "ZDTrainWS.asmx/TrainPlanListQuery";
    /**
     * This resolves to the BulletinZLKDetailQuery operation, the detail counterpart of
     * BULLETIN_ZLK_LIST_QUERY, not to a TrainPlan operation.
     */
    public static final String TRAIN_PLAN_DETAIL_QUERY = "ZDTrainWS.asmx/BulletinZLKDetailQuery";

    /**
     * This is the only entry here on ZDPersonInfoWS; the five entries that follow use
     * ZDPublicWS.asmx.
     */
    public static final String PERSON_QUERY = "ZDPersonInfoWS.asmx/PersonQuery";
    public static final String YW_PERSON_ID_QUERY = "ZDPublicWS.asmx/YWPersonIDQuery";
    public static final String MSG_PUSH_QUERY = "ZDPublicWS.asmx/MsgPushQuery";
    public static final String MSG_PUSH_INFO_QUERY = "ZDPublicWS.asmx/MsgPushInfoQuery";
    /**
     * The operation is ChangePwd; the constant name reverses the two words.
     */
    public static final String PWD_CHANGE = "ZDPublicWS.asmx/ChangePwd";
    public static final String DEP_ID_QUERY = "ZDPublicWS.asmx/DepIDQuery";
    public static final String DAQU_QUERY = "ZDPublicWS.asmx/DaQuQuery";

    public static final String SHOP_YJ_FINISH_INFO_ADD_OR_MODI = "ZDYJInfoWS.asmx/ShopYJFinishInfoAddOrModi";
    public static final String SHOP_YJ_FINISH_INFO_DELETE = "ZDYJInfoWS.asmx/ShopYJFinishInfoDelete";
    public static final String SHOP_YJ_FINISH_INFO_DETAIL_QUERY = "ZDYJInfoWS.asmx/ShopYJFinishInfoDetailQuery";

    /**
     * This is the bare name for the service behind the YJ finish entries above and the YJ plan
     * entries below.
     */
    public static final String ZDYJInfoWS = "ZDYJInfoWS.asmx";
    public static final String SHOP_YJ_PLAN_INFO_ADD_OR_MODI = "ZDYJInfoWS.asmx/ShopYJPlanInfoAddOrModi";
    public static final String SHOP_YJ_PLAN_INFO_DELETE = "ZDYJInfoWS.asmx/ShopYJPlanInfoDelete";
    public static final String SHOP_YJ_PLAN_INFO_DETAIL_QUERY = "ZDYJInfoWS.asmx/ShopYJPlanInfoDetailQuery";
    public static final String SHOP_YJ_PLAN_INFO_QUERY = "ZDYJInfoWS.asmx/ShopYJPlanInfoQuery";

    public static final String SHOP_FORM_GOODS_FINISH_QUERY = "ZDShopFormInfoWS.asmx/ShopFormGoodsFinishQueryNew";
    public static final String SHOP_FORM_GOODS_FINISH_DETAIL_QUERY = "ZDShopFormInfoWS.asmx/ShopFormGoodsFinishDetailQuery";
    public static final String SHOP_FORM_GOODS_FINISH_ADD_OR_MODI = "ZDShopFormInfoWS.asmx/ShopFormGoodsFinishAddOrModi";
    public static final String SHOP_FORM_GOODS_FINISH_DELETE = "ZDShopFormInfoWS.asmx/ShopFormGoodsFinishDelete";
    public static final String SHOP_FORM_GOODS_PLAN_ADD_OR_MODI = "ZDShopFormInfoWS.asmx/ShopFormGoodsPlanAddOrModi";
    public static final String SHOP_FORM_GOODS_PLAN_DELETE = "ZDShopFormInfoWS.asmx/ShopFormGoodsPlanDelete";

    // 培训计划
    public static final String TRAIN_PLAN_ADD_OR_MODI = "ZDTrainWS.asmx/TrainPlanAddOrModi";
    /**
     * TRAIN_PLAN_ADD_OR_MODI above pairs with this TrainPlanAppDelete operation on ZDTrainWS.
     */
    public static final String TRAIN_PLAN_APP_DELETE = "ZDTrainWS.asmx/TrainPlanAppDelete";

    // 日申请
    public static final String TRAIN_RQ_APP_QUERY = "ZDTrainWS.asmx/TrainRQAppQueryNew";
    /**
     * TRAIN_RQ_APP_QUERY above ends in "New", while the add, detail and delete operations here do
     * not.
     */
    public static final String TRAIN_RQ_APP_ADD_OR_MODI = "ZDTrainWS.asmx/TrainRQAppAddOrModi";
    public static final String TRAIN_RQ_APP_DETAIL_QUERY = "ZDTrainWS.asmx/TrainRQAppDetailQuery";
    public static final String TRAIN_RQ_APP_DELETE = "ZDTrainWS.asmx/TrainRQAppDelete";

    /**
     * This sends exception text to the PrintString operation of the public service.
     */
    public static final String EXCEPTION_SUBMIT = "ZDPublicWS.asmx/PrintString";// 异常信息提交

    // 上海-----------------------------------------------------
    // 发送反馈
    public static final String SH_MSG_BACK_ADD_OR_MODI = "ZDSHMsgBackInfoWS.asmx/SHMsgBackAddOrModi";

    /**
     * This is the only constant addressing ZDAllDataInfoWS.
     */
    public static final String DATA_INFO_QUERY = "ZDAllDataInfoWS.asmx/DataInfoQuery";

    /**
     * The SH feedback entries mirror the feedback group above, with the service and every
     * operation prefixed with SH.
     */
    public static final String SH_FEEDBACK = "ZDSHMsgBackInfoWS.asmx";
    public static final String SH_MSG_BACK_DETAIL_QUERY = "ZDSHMsgBackInfoWS.asmx/SHMsgBackDetailQuery";
    public static final String SH_MSG_BACK_QUERY = "ZDSHMsgBackInfoWS.asmx/SHMsgBackQuery";
    public static final String SH_MSG_BACK_MODI = "ZDSHMsgBackInfoWS.asmx/SHMsgBackModi";

    // 反馈修改标记
    public static final String SH_MSG_WC_MODI = "ZDSHMsgBackInfoWS.asmx/SHMsgWCModi";

    /**
     * This is the bare name of the SH visit plan service, which the four plan operations around it
     * use.
     */
    public static final String SH_VISIT_PLAN = "ZDSHCusVisitPlanInfoWS.asmx";
    // 添加、修改拜访计划
    public static final String SH_CUS_VISIT_PLAN_ADD_OR_MODI = "ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanAddOrModi";
    // 拜访计划详情
    public static final String SH_CUS_VISIT_PLAN_DETAIL_QUERY = "ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanDetailQuery";
    public static final String SH_CUS_VISIT_PLAN_QUERY = "ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanQuery";
    public static final String SH_CUS_VISIT_PLAN_DELETE = "ZDSHCusVisitPlanInfoWS.asmx/SHCusVisitPlanDelete";

    // 拜访详情
    public static final String SH_CUS_VISIT_FINISH_DETAIL_QUERY = "ZDSHCusVisitFinishInfoWS.asmx/SHCusVisitFinishDetailQuery";
    /**
     * Like CUS_VISIT_FINISH_ADD_OR_MODI in the main group, this targets an operation ending in
     * "New".
     */
    public static final String SH_CUS_VISIT_FINISH_ADD_OR_MODI = "ZDSHCusVisitFinishInfoWS.asmx/SHCusVisitFinishAddOrModiNew";
    public static final String SH_VISIT_FINISH = "ZDSHCusVisitFinishInfoWS.asmx";

    /**
     * This and the four appweb entries below sit outside BAES_PATH and start with a slash;
     * getUrl(APK_PATH), for example, returns host + "/appweb/amms.apk".
     */
    public static final String APK_PATH = "/appweb/amms.apk";
    public static final String VERSION_PATH = "/appweb/appVersion.txt";
    public static final String SETTING_HELP = "/appweb/aokema.aspx";
    public static final String SETTING_MANAGE_INFO = "/appweb/manageinfo.aspx";
    public static final String SETTING_ABOUT = "/appweb/about.aspx";

    /**
     * This builds a service URL from the host, BAES_PATH and the action, in that order, reading
     * all of them at call time. With no stored host, getPath(CUS_REPLACE) returns HOST +
     * "/WebZDWS/" + "ZDCusInfoWS.asmx/CusReplace". A null action is concatenated as the text
     * "null".
     */
    public static String getPath(String action) {

        String host = ShareData.getHost();
        // Only null triggers the fallback; any other value, including an empty string, is used
        // unchanged.
        if (host == null) {
            host = HttpPath.HOST;
        }
        return host + BAES_PATH + action;
    }

    /**
     * This joins the host directly to the given path without inserting BAES_PATH, so the path
     * supplies its own leading slash; for example, getUrl(VERSION_PATH) returns host +
     * "/appweb/appVersion.txt".
     */
    public static String getUrl(String url) {
        String host = ShareData.getHost();
        // This repeats getPath's lookup and null fallback as a separate copy, so changing one
        // leaves the other as it is.
        if (host == null) {
            host = HttpPath.HOST;
        }
        return host + url;
    }

}
