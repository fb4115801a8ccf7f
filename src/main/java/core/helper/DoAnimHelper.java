/*
 * Maps an animation type name to four animation resources and applies either the opening pair or
 * the closing pair to an activity's pending transition. Closing uses indices 2 and 3, which for
 * push types run in the reverse direction, so a page leaves the way it came in. A null, empty or
 * unknown type finds no entry and leaves the transition untouched.
 */
package core.helper;

import android.app.Activity;

import com.sydarex.sensorapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面切换动画：动画类型对应R.anim中的进入/退出动画，关闭页面时方向相反；空或未知类型没有动画。
 */
public class DoAnimHelper {
	/** 动画类型 -> {打开时进入, 打开时退出, 关闭时进入, 关闭时退出} */
	private static final Map<String, int[]> animations = new HashMap<>();

	static {
		// For push_l2r, on opening the new page enters left to middle and the old one exits middle
		// to right; on closing r2m and m2l mirror that.
		animations.put("push_l2r", new int[] { R.anim.do_push_l2m, R.anim.do_push_m2r, R.anim.do_push_r2m, R.anim.do_push_m2l });
		animations.put("push_r2l", new int[] { R.anim.do_push_r2m, R.anim.do_push_m2l, R.anim.do_push_l2m, R.anim.do_push_m2r });
		animations.put("push_t2b", new int[] { R.anim.do_push_t2m, R.anim.do_push_m2b, R.anim.do_push_b2m, R.anim.do_push_m2t });
		animations.put("push_b2t", new int[] { R.anim.do_push_b2m, R.anim.do_push_m2t, R.anim.do_push_t2m, R.anim.do_push_m2b });
		// 新页面盖在原页面之上滑入，关闭时滑出，下面的页面保持不动
		animations.put("slide_l2r", new int[] { R.anim.do_slide_l2m, R.anim.do_view_delay, R.anim.do_view_delay, R.anim.do_slide_m2l });
		animations.put("slide_r2l", new int[] { R.anim.do_slide_r2m, R.anim.do_view_delay, R.anim.do_view_delay, R.anim.do_slide_m2r });
		animations.put("slide_t2b", new int[] { R.anim.do_slide_t2m, R.anim.do_view_delay, R.anim.do_view_delay, R.anim.do_slide_m2t });
		animations.put("slide_b2t", new int[] { R.anim.do_slide_b2m, R.anim.do_view_delay, R.anim.do_view_delay, R.anim.do_slide_m2b });
		// fade uses the same fade-in and fade-out pair for opening and closing.
		animations.put("fade", new int[] { R.anim.do_fade, R.anim.do_fade_out, R.anim.do_fade, R.anim.do_fade_out });
	}

	public static void setActivityAnimation(Activity _activity, String _animType, boolean _isClose) {
		// Must be called right after startActivity or finish, because overridePendingTransition
		// applies to the transition just requested.
		int[] anim = animations.get(_animType);
		if (anim != null)
			_activity.overridePendingTransition(anim[_isClose ? 2 : 0], anim[_isClose ? 3 : 1]);
	}
}
