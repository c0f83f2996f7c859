package app.elsator;

import static org.junit.Assert.assertEquals;

import app.seller.quanqiuwa.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * app/elsator/R$string (and the other R$ files of the first commit) give each resource a number;
 * public.xml must keep the generated R at those numbers for every resource that the app defines.
 */
public class ResourceIdsTest {
    private static final File RES = new File("src/main/res");

    /** Names the app defines of one type: files in res/type*, or entries in res/values*. */
    private static Set<String> defined(String type) throws Exception {
        Set<String> names = new HashSet<>();
        Pattern entry = Pattern.compile("<" + type + "\\s+name=\"([^\"]+)\"");
        for (File dir : RES.listFiles()) {
            for (File file : dir.listFiles()) {
                if (dir.getName().startsWith(type)) {
                    names.add(file.getName().replaceFirst("\\..*", ""));
                } else if (dir.getName().startsWith("values")) {
                    Matcher m = entry.matcher(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
                    while (m.find()) {
                        names.add(m.group(1));
                    }
                }
            }
        }
        return names;
    }

    private static void checkSameIds(String type, Class<?> given, Class<?> generated) throws Exception {
        Set<String> defined = defined(type);
        for (Field field : given.getFields()) {
            if (defined.contains(field.getName())) {
                assertEquals(type + "/" + field.getName(), field.getInt(null), generated.getField(field.getName()).getInt(null));
            }
        }
    }

    @Test
    public void definedResourcesKeepTheFirstCommitsNumbers() throws Exception {
        checkSameIds("string", R$string.class, R.string.class);
        checkSameIds("xml", R$xml.class, R.xml.class);
        checkSameIds("drawable", R$drawable.class, R.drawable.class);
    }
}
