package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.SiyaAIGeneratorStream;
import com.teltero.api.net.rx.RetrofitClient;
import com.teltero.constans.HttpUrl;
import com.teltero.create.contract.CreateAISiyaOverviewActContract;

import javax.inject.Inject;

/**
 * Presenter of the overview step of an AI character: the server's generator writes an overview of
 * the character as it is so far, which the user may edit or have written again.
 */
public class CreateAISiyaOverviewActPresenter implements CreateAISiyaOverviewActContract.Presenter {
    private final CreateAISiyaOverviewActContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateAISiyaOverviewActPresenter(CreateAISiyaOverviewActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /** The images uploaded in the look steps become the character's avatar and background. */
    @Override
    public void loadData() {
        SiyaAIGeneratorStream.initCreateSiyaData();
    }

    @Override
    public void generateOverview() {
        StringBuilder overview = new StringBuilder();
        new SiyaAIGeneratorStream("create_overview", new SiyaAIGeneratorStream.ISiyaAIGeneratorStreamCall() {
            @Override
            public void GeneratorStreamCallStart() {
                view.setTryLoading(true);
                view.setOverviewEnabled(false);
            }

            @Override
            public void GeneratorStreamCallStream(String data) {
                overview.append(data);
            }

            @Override
            public void GeneratorStreamCallEnd() {
                view.setTryLoading(false);
                view.setOverviewEnabled(true);
                view.setOverviewText(overview.toString());
            }
        }).testGenerateCharacterSettingStream(view, RetrofitClient.baseUrl().replaceAll("/+$", "") + HttpUrl.GENERATE_OVERVIEW_STREAM);
    }

    /** The try button: another overview. */
    @Override
    public void generateMoreBody() {
        generateOverview();
    }
}
