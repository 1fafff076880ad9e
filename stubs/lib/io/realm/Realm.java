// Stand-in for Realm's io.realm.Realm: a small object store. Objects are kept per class as JSON
// (Gson), replaced by their @PrimaryKey field, copied on every read and written after each
// transaction to a file named by the configuration in the app's files folder.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Realm {
    private static final Gson GSON = new Gson();
    /** Loaded stores by file path: class name -> primary key -> object as JSON. */
    private static final Map<String, Map<String, Map<Object, JsonElement>>> STORES = new HashMap<>();
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final File file;
    private final Map<String, Map<Object, JsonElement>> store;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(File file, Map<String, Map<Object, JsonElement>> store) {
        this.file = file;
        this.store = store;
    }

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Needs both init and setDefaultConfiguration first, or a NullPointerException follows; Realm
     * throws an IllegalStateException without init and otherwise falls back to a default
     * configuration. Every instance for one file shares a single store across threads, while Realm
     * instances are bound to the thread that opened them.
     */
    public static Realm getDefaultInstance() {
        File file = new File(context.getFilesDir(), defaultConfiguration.name);
        synchronized (STORES) {
            return new Realm(file, STORES.computeIfAbsent(file.getPath(), path -> load(file)));
        }
    }

    /**
     * If the transaction throws, its changes stay in the shared store and reach the file at the
     * next save; Realm cancels the transaction and discards them.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
            save();
        }
    }

    /**
     * Accepted outside executeTransaction too, where Realm throws an IllegalStateException; such
     * writes reach the file only with a later transaction.
     */
    public void insertOrUpdate(RealmObject object) {
        synchronized (store) {
            table(object.getClass()).put(key(object), GSON.toJsonTree(object));
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            insertOrUpdate(object);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /** Returns copies that belong to no Realm. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            @SuppressWarnings("unchecked")
            E copy = (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
            copies.add(copy);
        }
        return copies;
    }

    /** Instances share their store, so there is nothing to release. */
    public void close() {
    }

    <E extends RealmObject> List<E> find(Class<E> type, Map<String, Object> conditions) {
        List<E> found = new ArrayList<>();
        synchronized (store) {
            for (JsonElement json : table(type).values()) {
                E object = GSON.fromJson(json, type);
                boolean matches = true;
                for (Map.Entry<String, Object> condition : conditions.entrySet()) {
                    matches &= Objects.equals(read(object, field(type, f -> f.getName().equals(condition.getKey()))),
                            condition.getValue());
                }
                if (matches) {
                    // Results are detached copies, so changing their fields stores nothing until
                    // insertOrUpdate is called; Realm returns live objects whose edits inside a
                    // transaction are stored.
                    object.realm = this;
                    found.add(object);
                }
            }
        }
        return found;
    }

    boolean contains(RealmObject object) {
        synchronized (store) {
            return table(object.getClass()).containsKey(key(object));
        }
    }

    void remove(RealmObject object) {
        synchronized (store) {
            table(object.getClass()).remove(key(object));
        }
    }

    private Map<Object, JsonElement> table(Class<?> type) {
        return store.computeIfAbsent(type.getName(), name -> new LinkedHashMap<>());
    }

    private void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, Map<Object, JsonElement>> table : store.entrySet()) {
            JsonArray objects = new JsonArray();
            table.getValue().values().forEach(objects::add);
            root.add(table.getKey(), objects);
        }
        try (Writer writer = new FileWriter(file)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Map<Object, JsonElement>> load(File file) {
        Map<String, Map<Object, JsonElement>> store = new HashMap<>();
        if (!file.exists()) {
            return store;
        }
        try (Reader reader = new FileReader(file)) {
            for (Map.Entry<String, JsonElement> table : GSON.fromJson(reader, JsonObject.class).entrySet()) {
                Class<?> type = Class.forName(table.getKey());
                Map<Object, JsonElement> objects = new LinkedHashMap<>();
                for (JsonElement json : table.getValue().getAsJsonArray()) {
                    objects.put(key(GSON.fromJson(json, type)), json);
                }
                store.put(table.getKey(), objects);
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return store;
    }

    private static Object key(Object object) {
        return read(object, field(object.getClass(), f -> f.isAnnotationPresent(PrimaryKey.class)));
    }

    private static Field field(Class<?> type, Predicate<Field> wanted) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (wanted.test(field)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("No such field in " + type.getName());
    }

    private static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
