package kotlin.jvm.internal;

import app.dispatch2.SwitchFunction;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * Kotlin's type reference under its short name (written in Java: Kotlin code may not declare
 * classes in the kotlin package): a type made of a classifier and its type arguments.
 */
public final class o0_2 implements KType {
    private final KClassifier classifier;
    private final List<KTypeProjection> arguments;
    private final boolean markedNullable;

    public o0_2(KClassifier classifier, List<KTypeProjection> arguments, boolean markedNullable) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.markedNullable = markedNullable;
    }

    /** The type's text; with convertPrimitiveToWrapper a primitive class is named by its wrapper. */
    public String a(boolean convertPrimitiveToWrapper) {
        String name;
        if (classifier instanceof KClass) {
            KClass<?> kClass = (KClass<?>) classifier;
            name = (convertPrimitiveToWrapper ? JvmClassMappingKt.getJavaObjectType(kClass) : JvmClassMappingKt.getJavaClass(kClass)).getName();
        } else {
            name = String.valueOf(classifier);
        }
        String args = arguments.isEmpty() ? "" : CollectionsKt.joinToString(arguments, ", ", "<", ">", -1, "...", (Function1) new SwitchFunction(this, 18));
        return name + args + (markedNullable ? "?" : "");
    }

    @Override
    public KClassifier getClassifier() {
        return classifier;
    }

    @Override
    public List<KTypeProjection> getArguments() {
        return arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        return markedNullable;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return a(false);
    }
}
