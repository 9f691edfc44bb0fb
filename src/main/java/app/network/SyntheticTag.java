package app.network;

/**
 * 功能描述: 用于区分构造方法的标记类
 */

public class SyntheticTag {
}
