import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class SpotlessScript$RunClosure1 extends Closure implements GeneratedClosure, ScriptOrigin {

    // script origin info
    private static final String __originalClassName = "_BuildScript_$_run_closure1";
    private static final String __signature = "349095e5eeee558a84db5a65c9faa70c";

    // ~ Static fields ======================================================================================================================================================
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    // ~ Meta class =========================================================================================================================================================
    protected MetaClass $getStaticMetaClass() {
        if (getClass() != SpotlessScript$RunClosure1.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo localClassInfo = $staticClassInfo;
        if (localClassInfo == null) {
            $staticClassInfo =
                    localClassInfo =
                            ClassInfo.getClassInfo(getClass());
        }

        return localClassInfo.getMetaClass();
    }


    // ~ Script origin ======================================================================================================================================================
    @Override
    public String getOriginalClassName() {
        return __originalClassName;
    }

    @Override
    public String getContentHash() {
        return __signature;
    }

    // ~ Constructor ========================================================================================================================================================

    public SpotlessScript$RunClosure1(Object _outerInstance, Object _thisObject) {
        $getCallSiteArray();
        super(_outerInstance, _thisObject);
    }
    // ~ Closure methods ====================================================================================================================================================

    // Configures the java block with the Eclipse formatter closure.
    public Object doCall(Object it) throws Throwable {
        return $getCallSiteArray()[0]
                .callCurrent(
                        this, new SpotlessScript$RunClosure1$EclipseClosure(this, getThisObject()));
    }

    @Generated
    public Object doCall() throws Throwable {
        $getCallSiteArray();
        return doCall(null);
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "java";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[1];
        $createCallSiteArray_1(names);
        return new CallSiteArray(SpotlessScript$RunClosure1.class, names);
    }

    // Call sites are cached behind a soft reference and rebuilt when collected.
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray localCallSiteArray;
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
