/*
 * Backend stand-in (for the app's ASMX web services, which cannot be had): the record store.
 * One list of records per kind, each record a map of the field names the app's entities use.
 * Filled from the seed directory (every <Kind>.json holding an array is one kind) and kept in
 * memory; nothing is written back to the seed files.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    /** The path of the served files; a value starting with it goes out as the stand-in's full address. */
    static final String FILES = "/files/";
    /** Posted fields that page a list and are never record fields. */
    static final List<String> PAGING = Arrays.asList("PageSize", "PageCurrent");
    /** Posted fields that name a person or a unit, never the record asked for. */
    static final List<String> IDENT = Arrays.asList("PersonID", "InputPersonID", "SupDepID", "DepID", "YWPersonID");
    /** The organisation fields a list or count posts, from the widest. */
    private static final String[] ORG = {"SupDepID", "DepID", "YWPersonID"};

    private final Map<String, List<Map<String, Object>>> kinds = new HashMap<>();
    /** settings.json: the served app version and the web pages. */
    final Map<String, Object> settings;
    private long lastId = 100000;
    /** The files served under /files/: posted photos (kept here) and those in stubs/server/files. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final File filesDir;

    Store(File seedDir) throws IOException {
        filesDir = new File(seedDir.getAbsoluteFile().getParentFile(), "files");
        Map<String, Object> settings = new HashMap<>();
        File[] files = seedDir.listFiles();
        if (files == null) {
            throw new IOException("no seed directory: " + seedDir.getAbsolutePath());
        }
        for (File file : files) {
            String name = file.getName();
            if (!name.endsWith(".json")) {
                continue;
            }
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Object json = GSON.fromJson(reader, Object.class);
                if (json instanceof List) {
                    List<Map<String, Object>> records = GSON.fromJson(GSON.toJson(json),
                            new TypeToken<List<LinkedHashMap<String, Object>>>() {
                            }.getType());
                    kinds.put(name.substring(0, name.length() - ".json".length()), records);
                } else if (name.equals("settings.json")) {
                    settings = (Map<String, Object>) json;
                }
            }
        }
        this.settings = settings;
    }

    List<Map<String, Object>> all(String kind) {
        List<Map<String, Object>> records = kinds.get(kind);
        if (records == null) {
            records = new ArrayList<>();
            kinds.put(kind, records);
        }
        return records;
    }

    static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** A stored or posted number; 0 where there is none. */
    static double number(Object value) {
        try {
            return Double.parseDouble(str(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 3.0 → "3", 2.5 → "2.5". */
    static String whole(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    static int num(String value, int empty) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return empty;
        }
    }

    Map<String, Object> find(String kind, String id) {
        for (Map<String, Object> record : all(kind)) {
            if (str(record.get("Isyscode")).equals(id)) {
                return record;
            }
        }
        return null;
    }

    /** The company of the person posting (PersonID or InputPersonID), null when unknown. */
    String companyOf(Map<String, String> params) {
        String personId = params.containsKey("PersonID") ? params.get("PersonID") : params.get("InputPersonID");
        Map<String, Object> person = personId == null ? null : find("Person", personId);
        return person == null ? null : str(person.get("Company"));
    }

    /** The records of a kind the poster's company may see: a record without Company is everyone's. */
    List<Map<String, Object>> visible(String kind, Map<String, String> params) {
        String company = companyOf(params);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : all(kind)) {
            if (company == null || !record.containsKey("Company") || company.equals(record.get("Company"))) {
                list.add(record);
            }
        }
        return list;
    }

    /** The people a list or count covers: YWPersonID, else those of DepID, else of SupDepID, else the poster's company. */
    Set<String> persons(Map<String, String> params) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> person : visible("Person", params)) {
            boolean in = !str(params.get("YWPersonID")).isEmpty() ? params.get("YWPersonID").equals(person.get("Isyscode"))
                    : !str(params.get("DepID")).isEmpty() ? params.get("DepID").equals(person.get("DepID"))
                    : str(params.get("SupDepID")).isEmpty() || params.get("SupDepID").equals(person.get("SupDepID"));
            if (in) {
                ids.add(str(person.get("Isyscode")));
            }
        }
        return ids;
    }

    /** Whether a row lies in the posted organisation (SupDepID, DepID, YWPersonID; an empty one is no filter). */
    static boolean inOrg(Map<String, Object> row, Map<String, String> params) {
        for (String key : ORG) {
            String value = str(params.get(key));
            if (!value.isEmpty() && !value.equals(str(row.get(key)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the records whose fields match the posted ones. A posted field the record does not
     * have, an empty value and the paging fields are no filter; a ...Name/...name field matches
     * a part of the name (the search boxes post names), every other field matches whole.
     */
    static List<Map<String, Object>> filter(List<Map<String, Object>> records, Map<String, String> params) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : records) {
            boolean match = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                String key = param.getKey();
                String value = param.getValue();
                if (PAGING.contains(key) || value.isEmpty() || !record.containsKey(key)) {
                    continue;
                }
                String field = str(record.get(key));
                if (!field.equals(value) && !(key.toLowerCase().endsWith("name") && field.contains(value))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                list.add(record);
            }
        }
        return list;
    }

    /** One page: PageCurrent counts from 0, as the app's lists do; no PageSize means all. */
    static List<Map<String, Object>> page(List<Map<String, Object>> records, Map<String, String> params) {
        int size = num(str(params.get("PageSize")), records.size());
        int from = Math.min(records.size(), num(str(params.get("PageCurrent")), 0) * size);
        return new ArrayList<>(records.subList(from, Math.min(records.size(), from + size)));
    }

    /** The id a detail or delete call names: Isyscode, BillID or another ...ID field. */
    static List<String> ids(Map<String, String> params) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            String key = param.getKey();
            if (!IDENT.contains(key) && !param.getValue().isEmpty()
                    && (key.equalsIgnoreCase("Isyscode") || key.toUpperCase().endsWith("ID"))) {
                ids.add(param.getValue());
            }
        }
        return ids;
    }

    Map<String, Object> findAny(String kind, Map<String, String> params) {
        for (String id : ids(params)) {
            Map<String, Object> record = find(kind, id);
            if (record != null) {
                return record;
            }
        }
        return null;
    }

    /**
     * Inserts a record (new Isyscode, stamped with the poster's company, put first so lists show
     * it on top) or updates the one the posted Isyscode names. Empty values are not stored.
     */
    String save(String kind, Map<String, String> params) {
        String id = str(params.get("Isyscode"));
        Map<String, Object> record = find(kind, id);
        if (record == null) {
            record = new LinkedHashMap<>();
            id = String.valueOf(++lastId);
            record.put("Isyscode", id);
            String company = companyOf(params);
            if (company != null) {
                record.put("Company", company);
            }
            all(kind).add(0, record);
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!PAGING.contains(param.getKey()) && !param.getKey().equals("Isyscode") && !param.getValue().isEmpty()) {
                record.put(param.getKey(), param.getValue());
            }
        }
        // the kept photos (Photo, Photo0..Photo3) also go out as the lists' thumbnail (Photos)
        // and the details' photo list (PhotoEntity {Photos})
        List<Map<String, Object>> photo = new ArrayList<>();
        for (Map.Entry<String, Object> field : record.entrySet()) {
            if (field.getKey().matches("Photo\\d*") && str(field.getValue()).startsWith(FILES)) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("Photos", field.getValue());
                photo.add(one);
            }
        }
        if (!photo.isEmpty()) {
            record.put("Photos", photo.get(0).get("Photos"));
            record.put("photo", photo);
        }
        return id;
    }

    boolean delete(String kind, Map<String, String> params) {
        Map<String, Object> record = findAny(kind, params);
        for (Iterator<Map<String, Object>> it = all(kind).iterator(); record != null && it.hasNext(); ) {
            if (it.next() == record) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps each posted field that holds a base64 PNG or JPEG (the app's photos) as a served file
     * and puts the file's path (FILES...) in its place, so the record carries a photo address.
     */
    void keepPhotos(Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            String value = param.getValue();
            boolean png = value.startsWith("iVBORw0KGgo");
            if (png || value.startsWith("/9j/")) {
                String name = "photo" + (files.size() + 1) + (png ? ".png" : ".jpg");
                files.put(name, Base64.getMimeDecoder().decode(value));
                param.setValue(FILES + name);
            }
        }
    }

    /** A served file: a kept photo or a file of stubs/server/files; null when there is none. */
    byte[] file(String name) throws IOException {
        File file = new File(filesDir, name);
        return files.containsKey(name) ? files.get(name) : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }
}
