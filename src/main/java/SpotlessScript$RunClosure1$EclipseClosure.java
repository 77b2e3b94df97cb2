import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

@SuppressWarnings("all")
    public final class SpotlessScript$RunClosure1$EclipseClosure extends Closure implements GeneratedClosure, ScriptOrigin {
        // script origin info
    private static final String __originalClassName = "_BuildScript_$_run_closure1$_closure2";
    private static final String __signature = "4d79a1a4138a2d309166f1f247632dbc";

        // ~ Static fields ===============================================================================
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

        // ~ Meta class ==================================================================================
    protected MetaClass $getStaticMetaClass() {
        if (getClass() != SpotlessScript$RunClosure1$EclipseClosure.class) return ScriptBytecodeAdapter.initMetaClass(this);
        ClassInfo localClassInfo = $staticClassInfo;
        if (localClassInfo == null) $staticClassInfo = localClassInfo = ClassInfo.getClassInfo(getClass());
        return localClassInfo.getMetaClass();
    }

        // ~ Script origin ===============================================================================
        public String getOriginalClassName() { return __originalClassName; }

    public String getContentHash() { return __signature; }

        // ~ Constructor =================================================================================
public SpotlessScript$RunClosure1$EclipseClosure (Object _outerInstance, Object _thisObject) {
        $getCallSiteArray();
        super(_outerInstance, _thisObject);
    }

        // ~ Closure methods =============================================================================
    // Configures the Eclipse formatter with the root project's formatter file.
    public Object doCall (Object it) throws Throwable {
        CallSite[] arrCallSite = $getCallSiteArray();
        arrCallSite[0].callCurrent(this);
        arrCallSite[1]
                .call(
                        arrCallSite[2].callCurrent(this, "4.13.0"),
                        new GStringImpl(
                                new Object[] {arrCallSite[3].callGetProperty(arrCallSite[4].callGroovyObjectGetProperty(this))},
                                new String[] {"", "/gradle/eclipse-formatter.xml"}));
        arrCallSite[5].callCurrent(this);
        return arrCallSite[6].callCurrent(this, "UNIX");
    }

    @Generated
    public Object doCall () throws Throwable {
        $getCallSiteArray();
        return doCall(null);
    }

        private static void $createCallSiteArray_1 (String[] names) {
        names[0] = "removeUnusedImports";
        names[1] = "configFile";
        names[2] = "eclipse";
        names[3] = "projectDir";
        names[4] = "rootProject";
        names[5] = "endWithNewline";
        names[6] = "lineEndings";
    }

    private static CallSiteArray $createCallSiteArray () {
        String[] names = new String[7];
        $createCallSiteArray_1(names);
        return new CallSiteArray(SpotlessScript$RunClosure1$EclipseClosure.class, names);
    }

    // Call sites are cached behind a soft reference and rebuilt when collected.
    private static CallSite[] $getCallSiteArray () {
        CallSiteArray localCallSiteArray;
        if ($callSiteArray == null || (localCallSiteArray = ((CallSiteArray) $callSiteArray.get())) == null) {
            localCallSiteArray = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference(localCallSiteArray);
        }
        return localCallSiteArray.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray () {
        CallSiteArray localCallSiteArray = $createCallSiteArray();
        Instrumented.groovyCallSites(localCallSiteArray);
        return localCallSiteArray;
    }
    }
