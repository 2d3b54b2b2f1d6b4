package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * ViewModelProvider.Factory's default create(KClass, CreationExtras), under the name the factories
 * call: it hands the Java class on to create(Class, CreationExtras).
 */
public final class FactoryDefaults {

    private FactoryDefaults() {
    }

    public static ViewModel create(ViewModelProvider.Factory factory, KClass modelClass, CreationExtras extras) {
        return factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
