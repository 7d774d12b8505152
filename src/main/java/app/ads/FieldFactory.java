package app.ads;

import api.graphql.App;
import api.graphql.AppByAndroidIdData;
import api.graphql.CategoriesByLanguageData;
import api.graphql.CreateFeedbackData;
import api.graphql.PicturesByCategoryIdData;
import api.graphql.SaveInstallationData;
import api.graphql.SaveInstallationField;
import api.graphql.SessionData;

import app.text.ResponseParser;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds the response field descriptions of the generated GraphQL classes. An instance is the
 * response mapper of one operation, kind as in OperationName: 0 CreateFeedback, 1
 * GetAppByAndroidId, 2 GetCategoriesByLanguage, 3 GetPictures, 5 Session, any other
 * SaveInstallation.
 */
public final class FieldFactory implements ResponseFieldMapper {
    public final int kind;

    public FieldFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object map(ResponseReader reader) {
        switch (kind) {
            case 0:
                return new CreateFeedbackData(reader.readBoolean(CreateFeedbackData.responseFields[0]));
            case 1:
                return new AppByAndroidIdData((App) reader.readObject(AppByAndroidIdData.FIELDS[0], ResponseParser.appParser));
            case 2:
                return new CategoriesByLanguageData(new ArrayList(reader.readList(CategoriesByLanguageData.FIELDS[0], ResponseParser.categoriesByLanguageParser)));
            case 3:
                return new PicturesByCategoryIdData(new ArrayList(reader.readList(PicturesByCategoryIdData.FIELDS[0], ResponseParser.picturesParser)));
            case 5:
                return new SessionData(reader.readString(SessionData.FIELDS[0]));
            default:
                return new SaveInstallationData((SaveInstallationField) reader.readObject(SaveInstallationData.FIELDS[0], ResponseParser.saveInstallationParser));
        }
    }

    public static ResponseField forString(String responseName, String fieldName, boolean optional) {
        return ResponseField.forString(responseName, fieldName, null, optional, null);
    }

    public static ResponseField forInt(String responseName, String fieldName) {
        return ResponseField.forInt(responseName, fieldName, null, false, null);
    }

    public static ResponseField forObject(String responseName, String fieldName, Map arguments, boolean optional) {
        return ResponseField.forObject(responseName, fieldName, arguments, optional, null);
    }

    public static ResponseField forList(String responseName, String fieldName, Map arguments) {
        return ResponseField.forList(responseName, fieldName, arguments, false, null);
    }

    public static ResponseField forFragments() {
        return ResponseField.forFragment("__typename", "__typename", null);
    }
}
