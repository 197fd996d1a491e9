/*
 * Fetches a Publication for a source string by passing it unchanged to getNativeFullStory and
 * returning that Observable as is.
 */
package app.data;

import app.network.repository.NativeStoryRepository;
import app.model.widget.Publication;

import io.reactivex.Observable;

public class SectionRepository {

    private final NativeStoryRepository sectionDataSource;

    public SectionRepository(NativeStoryRepository sectionDataSource) {
        this.sectionDataSource = sectionDataSource;
    }

    public Observable<Publication> fetchSection(String source) {
        return sectionDataSource.getNativeFullStory(source);
    }
}
