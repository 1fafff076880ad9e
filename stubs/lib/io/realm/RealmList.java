// Stand-in for Realm's RealmList: a plain list, so Gson can fill it from JSON.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
