// Stand-in for Firebase Dynamic Links' ShortDynamicLink: the built link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
