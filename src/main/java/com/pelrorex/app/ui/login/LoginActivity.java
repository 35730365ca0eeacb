/*
 * Signs a user in with a Firebase email and password, then registers the user on the server
 * through LoginViewModel. Control runs signIn, then AccountAgent.login, then uploadLoginInfo, then
 * onSignedIn, then finish. The button is disabled from the tap until a sign-in failure, so one tap
 * starts one sign-in. A server failure does not undo the Firebase sign-in: the user is still saved
 * and the event posted, only without a server id.
 */
package com.pelrorex.app.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ball.third.util.AccountAgent;
import com.base.app.R;
import com.devin.util.ToastUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseUser;
import com.lib.common.activity.BaseActivity;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.event.LoginChangeEvent;
import com.pelrorex.app.bean.request.login.UploadUserInfoRequest;
import com.pelrorex.app.bean.response.login.UploadUserInfoResponse;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.util.UserInfoManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in with account (e-mail) and password. After the sign-in the user is sent to the server,
 * the returned id and the user are stored, and a LoginChangeEvent is posted.
 */
public class LoginActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etAccount;
    private EditText etPassword;
    private Button btnSignIn;

    /**
     * Obtained from ViewModelProvider, so the same instance outlives configuration changes of this
     * activity.
     */
    LoginViewModel loginViewModel;

    public static void startLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        setContentView(R.layout.activity_login);

        initView();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        etAccount = findViewById(R.id.et_login_account);
        etPassword = findViewById(R.id.et_login_password);
        btnSignIn = findViewById(R.id.btn_login_sign_in);

        tvTitle.setText(StringLanguageUtil.getString(R.string.login_title));
        etAccount.setHint(StringLanguageUtil.getString(R.string.login_account_hint));
        etPassword.setHint(StringLanguageUtil.getString(R.string.login_password_hint));
        btnSignIn.setText(StringLanguageUtil.getString(R.string.login_sign_in));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
            }
        });
    }

    void signIn() {
        // Only the account is trimmed; the password is sent exactly as typed. An empty account
        // stops here with an error on the field and a toast, and the password gets no check of its
        // own.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            etAccount.setError(StringLanguageUtil.getString(R.string.login_account_empty));
            ToastUtils.show(StringLanguageUtil.getString(R.string.login_account_empty));
            return;
        }
        // Disabled before the request so further taps cannot start a second sign-in. Only the
        // failure listener enables it again, because success ends in finish.
        btnSignIn.setEnabled(false);
        // Passing this activity scopes the listeners to it: Play services removes them when the
        // activity stops, so a late result does not run against a stopped screen.
        AccountAgent.login(account, password)
                .addOnSuccessListener(this, new OnSuccessListener<FirebaseUser>() {
                    @Override
                    public void onSuccess(FirebaseUser user) {
                        uploadLoginInfo(user);
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        btnSignIn.setEnabled(true);
                        ToastUtils.show(StringLanguageUtil.getString(R.string.login_failed));
                    }
                });
    }

    /**
     * The server id is stored before saveFireUser, so the stored user carries it.
     */
    void uploadLoginInfo(FirebaseUser user) {
        UploadUserInfoRequest request = new UploadUserInfoRequest();
        request.uid = user.getUid();
        request.name = user.getDisplayName();
        request.avatar = user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null;
        // The request carries the Firebase uid, display name and photo URL. The name and the
        // avatar may be null for an account without a profile.
        loginViewModel.uploadLoginInfo(this, request)
                .subscribe(new CommonObserver<UploadUserInfoResponse>() {
                    @Override
                    public void onSuccess(UploadUserInfoResponse response) {
                        // A success without a result arrives here as null (see ResultTransformer),
                        // and the stored user id is then left unchanged.
                        if (response != null) {
                            UserInfoManager.getInstance().setUserId(response.userId);
                        }
                        onSignedIn(user);
                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        // Runs CommonObserver's own failure handling before completing the
                        // sign-in.
                        super.onFailed(e);
                        // The sign-in itself succeeded; only the server id is missing.
                        onSignedIn(user);
                    }
                });
    }

    /**
     * Reached from the guide on a first open, nothing is under this screen: main follows it.
     */
    @Override
    public void finish() {
        // Both the back button and onSignedIn end here, so in either case a MainActivity is
        // started when activitySet is empty.
        if (MainActivity.activitySet.size() == 0) {
            MainActivity.startMainActivity(this);
        }
        super.finish();
    }

    void onSignedIn(FirebaseUser user) {
        // Saved before the event is posted, so LoginChangeEvent subscribers that read
        // UserInfoManager already find the new user.
        UserInfoManager.getInstance().saveFireUser(user);
        EventBus.getDefault().post(new LoginChangeEvent(true));
        finish();
    }
}
