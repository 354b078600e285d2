import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tendcloud.uniappplugin.TalkingDataSDKModule;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Start of the plug-in part, doing the uni-app host's part and no more:
 * mvn -B -q test -Dtest=UniAppHostExample -Dcalls=FILE
 * makes the module, attaches the app's instance and calls the module with each line of FILE,
 * written as a method's name, a space and a JSON array of its JavaScript arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppHostExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        TalkingDataSDKModule module = new TalkingDataSDKModule();
        module.setUniSDKInstance(new UniSDKInstance(RuntimeEnvironment.getApplication()));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "examples/talkingdata-calls.txt")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String[] call = line.trim().split(" ", 2);
            try {
                Object result = call(module, call[0], JSON.parseArray(call.length > 1 ? call[1] : "[]"));
                if (result != null) {
                    System.out.println("returned " + result);
                }
            } catch (Exception e) {
                System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }

    private static Object call(Object module, String name, JSONArray args) throws Exception {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(UniJSMethod.class)) {
                Type[] types = method.getGenericParameterTypes();
                if (types.length != args.size()) {
                    throw new IllegalArgumentException(name + " takes " + types.length + " arguments, not " + args.size());
                }
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = args.getObject(i, types[i]);
                }
                return method.invoke(module, values);
            }
        }
        throw new NoSuchMethodException("no @UniJSMethod " + name);
    }
}
