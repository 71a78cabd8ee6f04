package com.j256.ormlite.android.apptools;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base list activity which has the benefit of initializing the DB on creation and cleaning it up on destruction.
 * 
 * 在创建时初始化 DB 并在销毁时清理它的好处的基础列表活动。
 */
public abstract class OrmLiteBaseListActivity<H extends OrmLiteSqliteOpenHelper> extends ListActivity {

	/**
	 * Set in onCreate and cleared by b(H); it is null before creation and after release.
	 */
	private volatile H a;
	private volatile boolean b = false;
	private volatile boolean c = false;

	/**
	 * Creates the helper object instance for this activity. If you are managing your own helper creation, override
	 * this method to supply this activity with a helper instance.
	 * 
	 * 创建此活动的帮助程序对象实例。 如果你正在管理自己的帮助创建，覆盖此方法以提供带有帮助实例的此活动。
	 * 
	 * <p>
	 * <b> NOTE: </b> If you override this method, you most likely need to override the
	 * {@link #b(OrmLiteSqliteOpenHelper)} method as well.
	 * </p>
	 * 
	 * <p>
	 * <b> 注： </b> 如果重写此方法，则可能需要重写
	 * {@link #b(OrmLiteSqliteOpenHelper)} 的方法。
	 * </p>
	 */
	@SuppressWarnings("unchecked")
	protected H a(Context context) {
		// The cast is unchecked, so a helper of another type fails only where it is used as H, not
		// here.
		return (H) OpenHelperManager.getHelper(context);
	}

	/**
	 * Releases the helper and clears the stored reference. If you are managing your own helper creation, override
	 * this method to perform alternate release mechanism.
	 * 
	 * 释放 helper 并清除保存的引用。 如果您正在管理自己的帮助创建，请覆盖此方法执行替代释放机制。
	 * 
	 * <p>
	 * <b> NOTE: </b> If you override this method, you most likely will also need to override the
	 * {@link #a(Context)} method.
	 * </p>
	 * 
	 * <p>
	 * <b> 注释： </b> 如果您重写此方法，则很可能需要重写
	 * {@link #a(Context)} 的方法。
	 * </p>
	 */
	protected void b(H helper) {
		OpenHelperManager.releaseHelper();
		// Cleared so that a later onCreate on the same object fetches a helper again.
		a = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (a == null) {
			a = a(this);
			b = true;
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// The helper stays usable during super.onDestroy and is released after it.
		super.onDestroy();
		b(a);
		c = true;
	}

}
