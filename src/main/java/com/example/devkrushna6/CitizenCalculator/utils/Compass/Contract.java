/*
 * Pairs a view that shows progress and errors with a listener that binds to one such view and
 * later unbinds from it.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

public interface Contract {


    interface View {

        void showProgress();

        void hideProgress();

        void showError(int messageId);

        void showError(String error);

    }

    public interface UserActionsListener<T extends View> {

        void bindView(T view);

        void unbindView();
    }

}
