// Stand-in for Realm's RealmObject: base class of the stored models. An object returned by a
// query remembers its Realm, so it can be checked and deleted there.
package io.realm;

public abstract class RealmObject {
    transient Realm realm;

    /** True unless the object came from a Realm and has since been deleted from it. */
    public final boolean isValid() {
        return realm == null || realm.contains(this);
    }

    public final void deleteFromRealm() {
        realm.remove(this);
    }
}
