import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.groovy.scripts.DefaultScript;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class SpotlessScript extends DefaultScript implements ScriptOrigin {

    // script origin info
    private static final String __originalClassName = "_BuildScript_";
    private static final String __signature = "c54906ed73e99e501d30ee770689366d";

    // ~ Static fields ============================================================================================================
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    // ~ Meta class ===============================================================================================================
    protected MetaClass $getStaticMetaClass() {
        // A subclass gets a meta class built for that instance instead of the ClassInfo cached for
        // this exact class.
        if (getClass() != SpotlessScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        // The static is copied into a local so the null check and the return use the same value,
        // and it is filled on the first call.
        ClassInfo localClassInfo = $staticClassInfo;
        if (localClassInfo == null) {
            $staticClassInfo =
                    localClassInfo =
                            ClassInfo.getClassInfo(getClass());
        }

        return localClassInfo.getMetaClass();
    }

    @Override
    public String getOriginalClassName() {
        return __originalClassName;
    }

    @Override
    public String getContentHash() {
        return __signature;
    }

    public SpotlessScript() {
        $getCallSiteArray();
        super();
    }

    // Applies the Spotless plugin and configures it.
    @Override
    public Object run() {
        // Any Throwable, checked ones included, is rethrown unchecked because run declares no
        // checked exceptions.
        try {
        CallSite[] arrCallSite = $getCallSiteArray();

        arrCallSite[0]
                .callCurrent(
                        this,
                        ScriptBytecodeAdapter.createMap(new Object[] {"plugin", "com.diffplug.spotless"}));
        // The script is both owner and this-object of the closure, so names inside it resolve
        // against the script.
        return arrCallSite[1].callCurrent(this, new SpotlessScript$RunClosure1(this, this));
        } catch (Throwable e) { throw org.gradle.internal.UncheckedException.throwAsUncheckedException(e); }
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "apply";
        names[1] = "spotless";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The size must equal the number of names filled in, here 2.
        String[] names = new String[2];
        $createCallSiteArray_1(names);
        return new CallSiteArray(SpotlessScript.class, names);
    }

    // Call sites are cached behind a soft reference and rebuilt when collected.
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray localCallSiteArray;
        // The soft reference can be cleared under memory pressure. get then returns null and a
        // fresh, re-instrumented array is built.
        if ($callSiteArray == null || (localCallSiteArray = ((CallSiteArray) $callSiteArray.get())) == null) {
            localCallSiteArray = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference(localCallSiteArray);
        }
        return localCallSiteArray.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray localCallSiteArray = $createCallSiteArray();
        Instrumented.groovyCallSites(localCallSiteArray);
        return localCallSiteArray;
    }
}
