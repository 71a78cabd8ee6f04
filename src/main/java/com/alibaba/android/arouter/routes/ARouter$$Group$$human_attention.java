/*
 * Fills the atlas with two routes that share the human_attention group: an activity route for
 * HumanAttentionActivity and a fragment route for HumanAttentionFragment. Each keeps its own path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HumanAttentionActivity;
import com.teltero.human.view.fragment.HumanAttentionFragment;

import java.util.Map;

public class ARouter$$Group$$human_attention implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The activity and fragment paths differ only in their last segment, so the two keys stay
    // distinct.
    atlas.put("/human_attention/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HumanAttentionActivity.class, "/human_attention/teltero/activity/", "human_attention", null, -1, -2147483648));
    // This entry has the same group string as the line above, so both routes are loaded together
    // with this group.
    atlas.put("/human_attention/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, HumanAttentionFragment.class, "/human_attention/teltero/fragment/", "human_attention", null, -1, -2147483648));
  }
}
