/*
 * Hands each list widget a LibraryWidgetFactory built from the application context and the binding
 * intent.
 */
package ir.zennetro.mybook.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.LibraryWidgetFactory;

public class MyLibraryWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return (new LibraryWidgetFactory(this.getApplicationContext(), intent));
    }
}
