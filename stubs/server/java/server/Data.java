// Backend stand-in for local runs and tests (not the real backend): the data set, loaded from JSON.
package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * The whole data set. Each top-level list of the JSON file is one field here; to add an area
 * (channels, stores, goods ...) add a list field and a plain nested class; a list missing from the
 * file stays empty.
 */
public class Data {

    public List<User> users = new ArrayList<>();

    /** An account. One phone may own several accounts of different roles. */
    public static class User {
        public String loginName;
        public String phone;
        public String userName;
        /** Role: 1 platform, 2 store, 3 channel/merchant. */
        public int userType;
        /** Lower-case hex MD5 of the GB2312 bytes of the plain password. */
        public String password;
    }

    public static Data load(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Data data = new Gson().fromJson(in, Data.class);
            if (data == null) {
                throw new IOException("empty data file: " + file);
            }
            return data;
        }
    }
}
