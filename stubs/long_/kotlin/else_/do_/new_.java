// Stand-in for kotlin.coroutines.jvm.internal.DebugMetadata (obfuscated kotlin-stdlib copy): c = class name,
// f = source file, l = line numbers, m = method name.
package long_.kotlin.else_.do_;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface new_ {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
