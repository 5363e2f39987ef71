/*
 * Holds the SDK's process-wide settings as public static fields that the host app assigns before
 * calling in, plus internal factories the entry points use. start and onMainActivityCreate both
 * fill deleteInstructions and programName from string resources when they are still null, then
 * call onStepFinished on the object from createErrorHandlerProvider. verifyCard skips that step.
 * Every field is shared mutable static state, so a value set once is seen by each later call in
 * the process.
 */
package com.zenrera;

import android.content.Context;
import android.graphics.Bitmap;

import com.zenrera.entities.CardScheme;
import com.zenrera.entities.CardVerificationConfiguration;
import com.zenrera.entities.Country;
import com.zenrera.entities.ProgramType;
import com.zenrera.entities.abstraction.OnCardVerificationChoiceSelectedObserver;
import com.zenrera.entities.abstraction.OnCardVerificationStartedObserver;
import com.zenrera.entities.abstraction.OnResultObserver;

import analytics.DefaultSdkFactory;
import analytics.SdkFactory;

import enrollment.DefaultErrorHandlerFactory;
import enrollment.DefaultErrorHandlerProvider;
import enrollment.ErrorEvaluatorFactoryImpl;
import enrollment.ErrorHandlerFactory;
import enrollment.ErrorHandlerProvider;
import enrollment.UseCaseProvider;
import enrollment.UseCaseProviderImpl;

import java.util.EnumSet;
import java.util.Set;

import org.json.JSONObject;

public class Fidel {

    // Overrideable
    // ------------
    public static Bitmap bannerImage = null;
    public static JSONObject metaData = null;
    /**
     * Starts as every Country constant; the host may narrow the set or replace it.
     */
    public static Set<Country> allowedCountries = EnumSet.allOf(Country.class);
    public static Country defaultSelectedCountry = Country.UNITED_KINGDOM;
    /**
     * Likewise starts with every CardScheme constant.
     */
    public static Set<CardScheme> supportedCardSchemes = EnumSet.allOf(CardScheme.class);
    public static String privacyPolicyUrl = null;
    public static String termsAndConditionsUrl = null;
    public static String deleteInstructions = null;
    public static String programName = null;
    public static boolean thirdPartyVerificationChoice = false;

    public static String companyName = null;
    public static String programId = null;
    public static ProgramType programType = ProgramType.TRANSACTION_SELECT;
    public static OnResultObserver onResult = null;
    public static OnCardVerificationChoiceSelectedObserver onCardVerificationChoiceSelected = null;
    public static OnCardVerificationStartedObserver onCardVerificationStarted = null;
    public static String sdkKey = null;

    // Internal
    // --------
    static ErrorHandlerFactory errorHandlerFactory = new DefaultErrorHandlerFactory(new ErrorEvaluatorFactoryImpl());
    /**
     * These are package-private and non-final, so code in com.zenrera can swap them; each entry
     * point reads them when it is called.
     */
    static ErrorHandlerProvider errorHandlerProvider = new DefaultErrorHandlerProvider(new ErrorEvaluatorFactoryImpl());
    static UseCaseProvider useCaseProvider = new UseCaseProviderImpl();
    static SdkFactory sdkFactory = new DefaultSdkFactory();

    /**
     * Private constructor, since only the static members are used.
     */
    private Fidel() {}

    /**
     * Replaces only null values, so a value the host set beforehand wins, and a repeat call
     * changes nothing once both are non-null. Resources are read through the application context.
     */
    private static void applyDefaults(Context context) {
        Fidel.deleteInstructions =
                Fidel.deleteInstructions != null ?
                        Fidel.deleteInstructions :
                        context.getApplicationContext().getResources().getString(R.string.fdl_default_delete_instructions);
        Fidel.programName =
                Fidel.programName != null ?
                        Fidel.programName :
                        context.getApplicationContext().getResources().getString(R.string.fdl_default_program_name);
    }

    public static void onMainActivityCreate(Context context) {
        Fidel.applyDefaults(context);
        // Defaults are applied first, so anything onStepFinished triggers sees a non-null
        // deleteInstructions and programName. No follow-up callback is passed.
        errorHandlerProvider.createErrorHandlerProvider(context).onStepFinished(null);
    }

    /**
     * Order matters: the session starts, then defaults are applied, then initialization runs.
     * Verification starts only inside the callback handed to onStepFinished.
     */
    public static void start(Context context) {
        sdkFactory.create(context).start();
        Fidel.applyDefaults(context);
        // The lambda captures the context passed to start and runs only when onStepFinished
        // invokes it.
        errorHandlerProvider.createErrorHandlerProvider(context).onStepFinished(() -> {
            errorHandlerFactory.createErrorHandler(context).navigate(context);
        });
    }

    /**
     * applyDefaults is not called here, so deleteInstructions and programName stay null unless the
     * host, start or onMainActivityCreate set them earlier.
     */
    public static void verifyCard(Context context, CardVerificationConfiguration verification) {
        sdkFactory.create(context).start();
        useCaseProvider.createUseCaseProvider(context).handle(verification);
    }
}
