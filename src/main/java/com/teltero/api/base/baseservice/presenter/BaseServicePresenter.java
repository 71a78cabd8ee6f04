/*
 * Base of service presenters: keeps a Context and creates its model on demand through the
 * subclass's bindModel.
 */
package com.teltero.api.base.baseservice.presenter;

import android.content.Context;

import com.teltero.api.base.baseservice.model.BaseServiceModel;
import com.teltero.api.base.baseservice.view.IBaseService;

/**
 * Service presenter with its model, made once by bindModel.
 */
public abstract class BaseServicePresenter<M extends BaseServiceModel, V extends IBaseService> extends PresenterServiceCenter<V> {
    private final Context context;
    private M model;

    public BaseServicePresenter(Context context) {
        this.context = context;
    }

    public abstract M bindModel();

    /**
     * bindModel runs on the first call and is then cached; a null result is not cached, so the
     * next call tries again.
     */
    public M getModel() {
        if (model == null) {
            model = bindModel();
        }
        return model;
    }

    public Context getContext() {
        return context;
    }
}
