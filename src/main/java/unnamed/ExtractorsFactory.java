package unnamed;

import java.util.List;

public class ExtractorsFactory {
    // FLV, FLAC, WAV, MP4, AMR, PS, OGG, TS, MATROSKA, ADTS, AC3, AC4, MP3, AVI, MIDI, JPEG, PNG, WEBP,
    // BMP, HEIF, AVIF: only the container types have extractors here.
    public static final int[] DEFAULT_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};
    public SubtitleParserFactory subtitleParserFactory;

    /**
     * Appends extractors for the one given file type; any other value, including -1, adds none.
     * For MP4 the fragmented extractor goes in before the plain one.
     */
    public void addExtractors(int fileType, List extractors) {
        switch (fileType) {
            case FileTypes.MP4:
                extractors.add(new FragmentedExtractor());
                extractors.add(new IsoExtractor());
                break;
            case FileTypes.TS:
                extractors.add(new TransportStreamExtractor());
                break;
            case FileTypes.MATROSKA:
                extractors.add(new MatroskaExtractor());
                break;
            case FileTypes.AVI:
                extractors.add(new InterleavedExtractor());
                break;
            default:
                break;
        }
    }
}
