#!/usr/bin/env python3
"""What Android's Jetifier does for a Gradle build, for the served AARs that were built against the legacy support
library (arouter-api, SmartRefreshLayout 2.1.0): rewrites, in their class files, the support library's class names to
androidx's.  Without it arouter-api hands a fragment route's arguments only to an android.support.v4.app.Fragment (never
to the app's androidx fragments), and SmartRefreshLayout cannot load.  Usage: jetify.py <class dir>...
(idempotent; only class-name and descriptor constants change)"""
import os, re, struct, sys

RENAMES = {
    b'android/support/v4/app/Fragment': b'androidx/fragment/app/Fragment',
    b'android/support/v4/app/FragmentActivity': b'androidx/fragment/app/FragmentActivity',
    b'android/support/v4/app/FragmentManager': b'androidx/fragment/app/FragmentManager',
    b'android/support/v4/content/ContextCompat': b'androidx/core/content/ContextCompat',
    b'android/support/v4/view/NestedScrollingChild': b'androidx/core/view/NestedScrollingChild',
    b'android/support/v4/view/NestedScrollingChildHelper': b'androidx/core/view/NestedScrollingChildHelper',
    b'android/support/v4/view/NestedScrollingParent': b'androidx/core/view/NestedScrollingParent',
    b'android/support/v4/view/NestedScrollingParentHelper': b'androidx/core/view/NestedScrollingParentHelper',
    b'android/support/v4/view/ScrollingView': b'androidx/core/view/ScrollingView',
    b'android/support/v4/view/ViewCompat': b'androidx/core/view/ViewCompat',
    b'android/support/v4/view/ViewPager': b'androidx/viewpager/widget/ViewPager',
    b'android/support/v4/view/animation/FastOutSlowInInterpolator': b'androidx/interpolator/view/animation/FastOutSlowInInterpolator',
    b'android/support/v4/widget/NestedScrollView': b'androidx/core/widget/NestedScrollView',
    b'android/support/v7/widget/RecyclerView': b'androidx/recyclerview/widget/RecyclerView',
    b'android/support/design/widget/AppBarLayout': b'com/google/android/material/appbar/AppBarLayout',
    b'android/support/design/widget/CoordinatorLayout': b'androidx/coordinatorlayout/widget/CoordinatorLayout',
}
# support annotations keep their simple names under androidx.annotation
PATTERN = re.compile(b'android/support/annotation/(?=[A-Z])|(?:' + b'|'.join(re.escape(k) for k in sorted(RENAMES, key=len, reverse=True)) + b')(?=[;$<]|$)')


def _rename(m):
    return b'androidx/annotation/' if m.group(0) == b'android/support/annotation/' else RENAMES[m.group(0)]


def rewrite(data):
    if data[:4] != b'\xca\xfe\xba\xbe':
        return None
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:  # Utf8
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n]
            new = PATTERN.sub(_rename, text)
            if new != text:
                changed = True
            out.append(bytes([1]) + struct.pack('>H', len(new)) + new)
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            if tag in (5, 6):  # long and double take two slots
                i += 1
        i += 1
    return b''.join(out) + data[pos:] if changed else None


for root in sys.argv[1:]:
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.class'):
                p = os.path.join(d, f)
                with open(p, 'rb') as h:
                    new = rewrite(h.read())
                if new is not None:
                    os.unlink(p)  # the class dirs are hard-linked into target/classes: write a new file
                    with open(p, 'wb') as h:
                        h.write(new)
