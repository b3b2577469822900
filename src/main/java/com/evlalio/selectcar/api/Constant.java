/*
 * Shared constants: the server base URL, mode flags, key names for stored or passed values, and
 * paging settings.
 */
package com.evlalio.selectcar.api;

public class Constant {
    /**
     * Read once when the class loads: the "baseUrl" system property is used if set, otherwise the
     * literal. The trailing slash lets the relative paths in InterfaceApi append after Car/.
     */
    public static final String BASE_URL = System.getProperty("baseUrl", "http://203.0.113.10:8080/Car/");

    public static final boolean DEBUG_MODE = false;//是否处于调试模式
    public static final boolean TEST_FLAG = false;//是否为测试

    public static final String USER_ID = "userId";
    public static final String FAMILY_ID = "familyId";
    public static final String LIVE_ID = "liveId";
    public static final String ANCHOR_ID = "anchorId";
    public static final String IS_LOGIN = "isLogin";
    public static final String READ_MODE = "readMode";
    public static final String SEX = "sex";
    public static final String BIRTH = "birth";
    public static final String HEADER_IMG = "headerImg";
    public static final String NAME = "name";
    public static final String IS_AUTO_LOGIN = "isAutoLogin";
    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String GOLD = "gold";
    public static final String SIGN = "sign";
    public static final String TYPE = "type";
    public static final String RE_LOGIN = "reLogin";
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String ID = "id";
    public static final String CLEAR_DATA = "clearData";

    public static final String FILE_PROVIDER_NAME = "com.evlalio.selectcar.provider";

    /**
     * Sex codes are strings, so compare them with equals rather than as numbers.
     */
    public static final String MAN = "1";
    public static final String WOMAN = "-1";
    public static final String ZH_YES="是";
    public static final String ZH_NO="否";

    public static final int SUCCESS_CODE = 0;


    public interface PagingQuery {
        String START = "start";
        String LIMIT = "limit";
        /**
         * Page size: BaseAdapter.setDefaultResponseData ends load-more when a batch has fewer
         * items than this.
         */
        int LIMIT_COUNT = 20;

        int CODE_SEARCH = 15233;
        int CODE_PAGING_SEARCH = 15234;
    }

}
