/*
 * Lets an item report its suspension tag and whether that suspension should be shown.
 */
package cn.fennevel.jkstore.util.indexlib.suspension;

public interface ISuspensionInterface {

	/**悬浮栏位置接口：获取悬浮栏标签
	 */
	public String getSuspensionTag();

	/**悬浮栏位置接口：是否悬浮栏需要显示
	 */
	public boolean isShowSuspension();
}
