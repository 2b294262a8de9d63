/*
 * Backend stand-in (for the app's ASMX web services, which cannot be had): the answer envelope.
 * Every answer is one JSON object in the shape the app's JsonBaseModel / JsonObjModel /
 * JsonArrayModel parse (their field names: success, msg, code, BillID, data). The key names
 * live here and nowhere else.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {

    static final String SUCCESS = "success";
    static final String MSG = "msg";
    static final String CODE = "code";
    static final String BILL_ID = "BillID";
    static final String DATA = "data";

    private Reply() {
    }

    /** Success with a payload (a record, a list, or null for none). */
    static Map<String, Object> ok(Object data, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(SUCCESS, true);
        reply.put(MSG, msg);
        reply.put(CODE, 0);
        if (data != null) {
            reply.put(DATA, data);
        }
        return reply;
    }

    /** Success of a save: the id of the record written goes back as BillID. */
    static Map<String, Object> saved(String billId) {
        Map<String, Object> reply = ok(null, "保存成功");
        reply.put(BILL_ID, billId);
        return reply;
    }

    /** Failure: the app shows Msg. */
    static Map<String, Object> fail(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(SUCCESS, false);
        reply.put(MSG, msg);
        reply.put(CODE, 0);
        return reply;
    }
}
