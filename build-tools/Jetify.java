import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TransformationResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Jetifier for the Maven build: rewrites android.support.* references (classes, XML, manifest,
 * ProGuard files) in third-party AARs to their androidx.* equivalents, as the Android Gradle
 * plugin does with android.enableJetifier=true.
 *
 * Run in source-file mode by the pom:
 *   java -cp <jetifier-processor and its dependencies> Jetify.java a.aar:b.aar:...
 * The single argument is a path list (File.pathSeparator); each file is rewritten in place.
 * Libraries that already reference androidx are left as they are.
 */
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) throws Exception {
        if (args.length == 0 || args[0].isEmpty()) {
            return;
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                false,  // reversedMode
                false,  // rewritingSupportLib
                true,   // useFallbackIfTypeIsMissing
                false,  // allowAmbiguousPackages
                true,   // stripSignatures
                null);  // dataBindingVersion
        for (String path : args[0].split(File.pathSeparator)) {
            File in = new File(path);
            File out = new File(path + ".jetified");
            TransformationResult result = processor.transform2(
                    Collections.singleton(new FileMapping(in, out)),
                    true,   // copyUnmodifiedLibsAlso
                    true);  // skipLibsWithAndroidXReferences
            if (result.getNumberOfLibsModified() > 0) {
                System.out.println("jetified " + in.getName());
            }
            if (out.isFile()) {
                Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
