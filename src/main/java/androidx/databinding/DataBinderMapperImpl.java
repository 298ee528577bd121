/*
 * Turns a root view's layout tag into a binding by reflection; the layout id is ignored. The name
 * in the tag is camel-cased, and two class names are tried in the app's binding package. The first
 * one that loads and has a public (DataBindingComponent, View) constructor is instantiated. The
 * other overrides give no binding for view arrays, layout id 0 for any tag, and a name only for
 * variable id 0.
 */
package androidx.databinding;

import android.view.View;
import java.lang.reflect.Constructor;

/**
 * Maps a layout, by the tag "layout/<name>_0" on its root, to the binding class of the app:
 * com.gartatra.ringtones.databinding.<Name>BindingImpl, or <Name>Binding where that class is concrete.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String PACKAGE = "com.gartatra.ringtones.databinding.";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new RuntimeException("view must have a tag");
        }
        // For "layout/activity_download_0" the name is "activity_download"; a tag with no '_'
        // after the prefix makes substring throw.
        String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
        StringBuilder camel = new StringBuilder();
        // Each part must be non-empty, since charAt(0) throws on an empty one; "activity_download"
        // becomes "ActivityDownload".
        for (String part : name.split("_")) {
            camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            Class<?> type;
            try {
                type = Class.forName(PACKAGE + camel + "BindingImpl");
            } catch (ClassNotFoundException e) {
                type = Class.forName(PACKAGE + camel + "Binding");
            }
            Constructor<?> constructor = type.getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            // A missing class, a missing constructor, an abstract class and a throwing constructor
            // all end up here, with the tag in the message.
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Id 0 is BR._all; every other id maps to null.
        return id == 0 ? "_all" : null;
    }
}
