/*
 * Drives the quiz screen behind a CrazyAnswer view. It loads a question through CrazyAnswerService
 * and submits answers. It raises one of four dialogs (give-up, finish, timeout, error), each
 * looked up or created by a fixed fragment tag. Each show method wires its dialog's listener to a
 * private click handler, which switches on the clicked view id to dismiss the dialog, close the
 * host activity, switch the view to showEmpty2, or fetch another question and hand it to
 * showCrazyAnswer. The view field must be a BaseFragment, because every dialog and the activity
 * are reached by casting it.
 */
package com.cyvaria.ziyue.home.feed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.cyvaria.ziyue.BaseFragment;
import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.WebActivity;
import com.cyvaria.ziyue.fragment.ExamErrorDialog;
import com.cyvaria.ziyue.fragment.ExamFinishDialog;
import com.cyvaria.ziyue.fragment.ExamGiveUpDialog;
import com.cyvaria.ziyue.fragment.ExamTimeoutDialog;
import com.cyvaria.ziyue.home.api.CrazyAnswerService;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.CrazyAnswer;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ShareUtils;

import java.util.HashMap;

public class CrazyAnswerPresenter extends PagerPresenter<CrazyAnswerContract.CrazyAnswerView, CrazyAnswer>
        implements CrazyAnswerContract.CrazyAnswerPresenter {

    @Override
    public void loadData() {
        // The loading state is shown before the request starts. The PagerSubscriber then receives
        // the loaded CrazyAnswer, and its subscription is registered through addSubscription.
        view.showLoading();
        addSubscription(CrazyAnswerService.getInstance().getAnswer(new PagerSubscriber()));
    }

    public void showBackDialog() {
        String fragmentTag = "ExamBackDialogFragment";
        // Reuse the dialog if it is already attached; only a new one is added
        ExamGiveUpDialog existingDialog = (ExamGiveUpDialog) ((BaseFragment) view).getFragmentManager().findFragmentByTag(fragmentTag);
        ExamGiveUpDialog dialog = existingDialog;
        if (dialog == null) {
            dialog = new ExamGiveUpDialog();
        }
        FragmentTransaction transaction = ((BaseFragment) view).getFragmentManager().beginTransaction();
        if (existingDialog == null) {
            transaction.add(dialog, fragmentTag);
            transaction.commit();
        }
        // The anonymous listener needs a final copy to capture. The listener is set again on every
        // call, so a reused dialog gets a handler bound to this call.
        final ExamGiveUpDialog finalDialog = dialog;
        dialog.setListener(new ExamGiveUpDialog.GiveUpListener() {
            @Override
            public void onAction(View v) {
                onBackDialogClick(finalDialog, v);
            }
        });
        transaction.show(dialog);
    }

    /**
     * ib_close and bt_next only dismiss the dialog, while bt_help dismisses it and also finishes
     * the host activity; any other id is ignored.
     */
    private void onBackDialogClick(ExamGiveUpDialog dialog, View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                dialog.dismiss();
                break;
            case R.id.bt_help:
                dialog.dismiss();
                ((BaseFragment) view).getActivity().finish();
                break;
            case R.id.bt_next:
                dialog.dismiss();
                break;
        }
    }

    public void showFinishDialog(final CrazyAnswer answer) {
        String fragmentTag = "ExamFinishDialogFragment";
        ExamFinishDialog existingDialog = (ExamFinishDialog) ((BaseFragment) view).getFragmentManager().findFragmentByTag(fragmentTag);
        ExamFinishDialog dialog = existingDialog;
        if (dialog == null) {
            dialog = new ExamFinishDialog();
        }
        FragmentTransaction transaction = ((BaseFragment) view).getFragmentManager().beginTransaction();
        if (existingDialog == null) {
            transaction.add(dialog, fragmentTag);
            transaction.commit();
        }
        // The answer is set on both a reused and a fresh dialog, so the dialog always shows the
        // result passed to this call; the bt_go handler also captures it.
        dialog.setAnswer(answer);
        final ExamFinishDialog finalDialog = dialog;
        dialog.setListener(new ExamFinishDialog.ExamFinishListener() {
            @Override
            public void onAction(View v) {
                onFinishDialogClick(finalDialog, answer, v);
            }
        });
        transaction.show(dialog);
    }

    /**
     * ib_close dismisses the dialog and switches the view to showEmpty2. bt_go dismisses it,
     * finishes the host activity and then opens WebActivity on answer.turntableUrl. startActivity
     * can still be called on that activity after finish(), because finish only schedules its
     * closing.
     */
    private void onFinishDialogClick(ExamFinishDialog dialog, CrazyAnswer answer, View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                dialog.dismiss();
                view.showEmpty2();
                break;
            case R.id.bt_go:
                dialog.dismiss();
                ((BaseFragment) view).getActivity().finish();
                ((BaseFragment) view).getActivity().startActivity(WebActivity.newIntent(view.getContext(), answer.turntableUrl));
                break;
        }
    }

    /**
     * The timed-out exam is submitted with the exam id from answer.examInfo, the current person id
     * and 30 as the consume value. The dialog is then set up right after the request starts, not
     * in its callback.
     */
    public void showTimeoutDialog(final CrazyAnswer answer) {
        CrazyAnswerService.getInstance().submitAnswer(new ProgressSubscriber(view.getContext(), false) {
            @Override
            public void onNext(Object o) {
                handleAnswer((CrazyAnswer) o);
            }

            public void handleAnswer(CrazyAnswer ca) {
            }
        }, null, answer.examInfo.examId, AppUtils.getPersonId(), 30L);

        String fragmentTag = "ExamTimeoutDialogFragment";
        ExamTimeoutDialog existingDialog = (ExamTimeoutDialog) ((BaseFragment) view).getFragmentManager().findFragmentByTag(fragmentTag);
        ExamTimeoutDialog dialog = existingDialog;
        if (dialog == null) {
            dialog = new ExamTimeoutDialog();
        }
        FragmentTransaction transaction = ((BaseFragment) view).getFragmentManager().beginTransaction();
        if (existingDialog == null) {
            transaction.add(dialog, fragmentTag);
            transaction.commit();
        }
        final ExamTimeoutDialog finalDialog = dialog;
        dialog.setListener(new ExamTimeoutDialog.ExamTimeoutListener() {
            @Override
            public void onAction(View v) {
                onTimeoutDialogClick(finalDialog, v);
            }
        });
        transaction.show(dialog);
    }

    /**
     * ib_close dismisses the dialog and shows showEmpty2. bt_next fetches a new question, and the
     * dialog is dismissed only in the success callback, together with showing that question.
     */
    private void onTimeoutDialogClick(final ExamTimeoutDialog dialog, View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                dialog.dismiss();
                view.showEmpty2();
                break;
            case R.id.bt_next:
                CrazyAnswerService.getInstance().getAnswer(new ProgressSubscriber(view.getContext(), false) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((CrazyAnswer) o);
                    }

                    public void handleResult(CrazyAnswer answer) {
                        dialog.dismiss();
                        view.showCrazyAnswer(answer);
                    }
                });
                break;
        }
    }

    /**
     * The exam id, the current person id and the caller's consume value are sent, and the answer
     * that comes back goes straight to showCrazyAnswer.
     */
    public void submitExam(final String examId, long consume) {
        CrazyAnswerService.getInstance().submitAnswer(new ProgressSubscriber(view.getContext(), false) {
            @Override
            public void onNext(Object o) {
                handleResult((CrazyAnswer) o);
            }

            public void handleResult(CrazyAnswer answer) {
                view.showCrazyAnswer(answer);
            }
        }, null, examId, AppUtils.getPersonId(), consume);
    }

    /**
     * The answer is captured for the click handler, which needs its share fields and its exam id.
     */
    public void showErrorDialog(final CrazyAnswer answer) {
        String fragmentTag = "ExamErrorDialogFragment";
        ExamErrorDialog existingDialog = (ExamErrorDialog) ((BaseFragment) view).getFragmentManager().findFragmentByTag(fragmentTag);
        ExamErrorDialog dialog = existingDialog;
        if (dialog == null) {
            dialog = new ExamErrorDialog();
        }
        FragmentTransaction transaction = ((BaseFragment) view).getFragmentManager().beginTransaction();
        if (existingDialog == null) {
            transaction.add(dialog, fragmentTag);
            transaction.commit();
        }
        final ExamErrorDialog finalDialog = dialog;
        dialog.setListener(new ExamErrorDialog.ExamErrorListener() {
            @Override
            public void onAction(View v) {
                onErrorDialogClick(finalDialog, answer, v);
            }
        });
        transaction.show(dialog);
    }

    /**
     * bt_help opens the share dialog with the answer's share fields. requestHelp is sent for this
     * exam only after a completed share, and on its success the dialog closes and the same answer
     * is shown again. onError and onCancel are empty, so a failed or cancelled share leaves the
     * dialog open.
     */
    private void onErrorDialogClick(final ExamErrorDialog dialog, final CrazyAnswer answer, View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                dialog.dismiss();
                view.showEmpty2();
                break;
            case R.id.bt_help:
                ShareUtils.showShareDialog(answer.shareTitle, answer.shareDescription, answer.sharePicture, answer.shareUrl, new PlatformActionListener() {
                    @Override
                    public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                        CrazyAnswerService.getInstance().requestHelp(new ProgressSubscriber<Object>(view.getContext(), false) {
                            @Override
                            public void onNext(Object result) {
                                dialog.dismiss();
                                view.showCrazyAnswer(answer);
                            }
                        }, answer.examInfo.examId);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                }, null, ((BaseFragment) view).getFragmentManager());
                break;
            // bt_next works as in the timeout dialog: the dialog is dismissed only once the newly
            // fetched question arrives and is shown.
            case R.id.bt_next:
                CrazyAnswerService.getInstance().getAnswer(new ProgressSubscriber(view.getContext(), false) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((CrazyAnswer) o);
                    }

                    public void handleResult(CrazyAnswer answer) {
                        dialog.dismiss();
                        view.showCrazyAnswer(answer);
                    }
                });
                break;
        }
    }
}
